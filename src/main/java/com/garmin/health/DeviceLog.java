/*
 * Keeps one in-memory text log shared through getInstance(). start() creates or resets the buffer
 * with a header and enables appending; append() adds one line per call. stop() pauses without
 * discarding text, getLog() returns what has been gathered, and clear() drops the buffer and
 * disables logging.
 */
package com.garmin.health;

public class DeviceLog
{
    private StringBuffer buffer = null;
    static private DeviceLog INSTANCE = null;
    private boolean enabled = false;
    private int entryCount = 0;

    private static final int MAX_ENTRIES = 1000;


    private DeviceLog()
    {
    }
    
    static public DeviceLog getInstance()
    {
        if(null == INSTANCE)
        {
            INSTANCE = new DeviceLog();
        }
        return INSTANCE;
    }

    public void append(String info)
    {
        try
        {
            // A line is added only while logging is enabled, a buffer exists, info is non-null and
            // entryCount is at most 1000. Each line is info followed by the current thread in
            // braces. Since only clear() resets entryCount, counts 0 through 1000 pass, so up to
            // 1001 lines are kept and later calls are ignored.
            if(enabled && (entryCount <= MAX_ENTRIES) && (null != buffer && null != info))
                buffer.append(info).append("{").append(Thread.currentThread()).append("}").append("\n");
            else
                return;

            entryCount++;
        }
        catch (NullPointerException e)
        {
            // Catch the NullPointerException and do nothing, this is a passive log.
        }
    }

    public void clear()
    {
        if(null != buffer)
        {
            entryCount = 0;
            buffer.replace(0, buffer.length(), "");
            buffer = null;
            enabled = false;
        }
    }

    public void start()
    {
        if(!enabled)
        {
            if(null == buffer)
                buffer = new StringBuffer("**************** Device interface logs ***********\n");
            else
            {
                buffer.replace(0, buffer.length(), "");
                buffer.append("**************** Device interface logs ***********\n");
            }

            enabled = true;
        }
    }

    public void stop()
    {
        enabled = false;
    }

    public String getLog()
    {
        return (null != buffer ? buffer.toString() : "");
    }
}
