/*
 * Persists objects with Java serialization into files opened through the Android Context and reads
 * them back, reporting I/O failure with a printed stack trace on save and a null result on load.
 */
package com.garmin.health;

import android.content.Context;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class FileStorage
{
    private Context context;
    
    public FileStorage(Context context) {
        this.context = context;
    }
    
    /**
     * obj must be Serializable; otherwise writeObject throws an IOException, which is printed and
     * swallowed here.
     */
    public void saveObject(final Object obj, final String filePath) {
        ObjectOutputStream oos = null;
        try {
            // mode 0: file private to the app
            final FileOutputStream fos = this.context.openFileOutput(filePath, 0);
            oos = new ObjectOutputStream(fos);
            oos.writeObject(obj);
            fos.getFD().sync();
        }
        catch (IOException ioe) {
            ioe.printStackTrace();
        }
        finally {
            if (oos != null) {
                try {
                    oos.close();
                }
                catch (IOException ex2) {}
            }
        }
    }
    
    public <T> T loadObject(final String filePath) {
        FileInputStream fis;
        ObjectInputStream ois = null;
        T obj = null;
        try {
            fis = this.context.getApplicationContext().openFileInput(filePath);
            ois = new ObjectInputStream(fis);
            // The cast to T is unchecked, so a stored object of another type fails with
            // ClassCastException at the caller's assignment rather than here.
            obj = (T) ois.readObject();
        }
        catch (FileNotFoundException fnfe) {
            // nothing stored yet
        }
        catch (Exception e) {
            // unreadable data yields null
        }
        finally {
            if (ois != null) {
                try {
                    ois.close();
                }
                catch (IOException ex) {}
            }
        }
        // Null here means either that no file exists or that its data could not be read; callers
        // cannot tell which.
        return obj;
    }
}
