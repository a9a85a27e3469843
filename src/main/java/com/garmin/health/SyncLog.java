/*
 * Lazily created single text log for sync activity. start() creates or resets the buffer with a
 * header, append() adds lines while logging, stop() pauses, getLog() reads the text and clear()
 * discards it.
 */
package com.garmin.health;

public class SyncLog
{
    private StringBuffer buffer = null;
    static private SyncLog INSTANCE;
    private boolean logging = false;

    private int entryCount = 0;

    private static final int MAX_ENTRIES = 1000;


    private SyncLog()
    {
    }
    
    static public SyncLog getInstance()
    {
        if(null == INSTANCE)
        {
            INSTANCE = new SyncLog();
        }
        return INSTANCE;
    }

    public void append(String str)
    {
        // Writes "{/", then the current thread, then str with no separator; a null str is appended
        // as the text "null". Since entryCount is reset only by clear(), up to 1001 lines are
        // taken before later calls are ignored.
        if(logging && (entryCount <= MAX_ENTRIES) && (null != buffer))
            buffer.append("{").append("/").append(Thread.currentThread()).append(str).append("\n");
        else
            return;

        entryCount++;
    }

    public void clear()
    {
        if(null != buffer)
        {
            entryCount = 0;
            buffer.replace(0, buffer.length(), "");
            buffer = null;
            logging = false;
        }
    }

    public void start()
    {
        if(!logging)
        {
            if(null == buffer)
                buffer = new StringBuffer("**************** Sync logs ***********\n");
            else
            {
                buffer.replace(0, buffer.length(), "");
                buffer.append("**************** Sync logs ***********\n");
            }

            logging = true;
        }
    }

    public void stop()
    {
        logging = false;
    }

    public String getLog()
    {
        return (null != buffer ? buffer.toString() : "");
    }
}
