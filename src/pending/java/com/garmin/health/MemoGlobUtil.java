/*
 * Splits a string into UTF-8 chunks of at most 255 bytes, ending with a null byte, and wraps each
 * chunk in an AlertEvent2. Each part is tagged with the source message's number, its index field
 * and a field number. notifyObserver builds these parts with splitIntoMemoGlobs and writes them to
 * an entry writer. It sends a MessageDefinition ahead of a part whenever the part's subfield
 * number changes.
 */
package com.garmin.health;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class MemoGlobUtil
{
    private static final int MAX_PART_SIZE = 255;
    private static final short NULL_BYTE = 0;

    private MemoGlobUtil()
    {
    }

    public static <T extends FieldDefinitionListener & EntryWriter> void notifyObserver(T entryWriter,
                                                                                        Message2 mesg,
                                                                                        int memoType,
                                                                                        String string)
    {
        if (entryWriter == null)
            throw new NullPointerException("Mesg Observer is null.");

        List<AlertEvent2> memoGlobs = splitIntoMemoGlobs(mesg, memoType, string);
        // Held in an AtomicInteger because the lambda cannot reassign a local variable. Starting
        // at -1 gives the first part a definition unless its subfield number is -1.
        AtomicInteger lastSubfieldNumberWritten = new AtomicInteger(-1);

        memoGlobs.forEach(memoGlob ->
        {
            int subfieldNumber = memoGlob.getSubfieldNumber();
            if (subfieldNumber != lastSubfieldNumberWritten.get())
            {
                entryWriter.onMessageDefinition(new MessageDefinition(memoGlob));
                lastSubfieldNumberWritten.set(subfieldNumber);
            }

            // Called for every part, after any definition that part needs.
            entryWriter.onDefinition(memoGlob);
        });
    }

    public static List<AlertEvent2> splitIntoMemoGlobs(Message2 mesg, int memoType,
                                                                String string)
    {
        if (mesg == null)
            throw new NullPointerException("Mesg is null.");
        if (string == null)
            throw new NullPointerException("String is null.");
        // Empty strings are rejected before encoding, so every result holds at least one data byte
        // plus the null.
        if (string.length() == 0)
            throw new DataIoException("String to be converted to a MemoGlob should not be empty.");

        List<AlertEvent2> memoGlobs = new ArrayList<>();
        byte[] stringBytes = string.getBytes(StandardCharsets.UTF_8);
        // Length of byte array with null byte at end
        int stringBytesLength = stringBytes.length + 1;
        if (stringBytesLength == 1)
            throw new DataIoException("String could not be encoded as a byte array.");

        // Send as many sections as it takes to fit the entire byte array
        // and the terminating null byte.
        int numberOfMemoGlobs = (stringBytes.length + MAX_PART_SIZE) / MAX_PART_SIZE;
        // For example, 10 bytes give (10+255)/255 = 1 part, and 254 bytes give 1 part filled to
        // 255 with the null. 255 bytes give 2 parts, the second holding only the null byte.
        for (int i = 0; i < numberOfMemoGlobs; i++)
        {
            AlertEvent2 memoGlob = new AlertEvent2();
            memoGlob.setPartIndex((long) i);
            memoGlob.setMesgNum(mesg.num);
            memoGlob.setParentIndex(getMessageIndex(mesg));
            memoGlob.setFieldNum((short) memoType);

            // Only write up to MAX_PART_SIZE bytes unless we reach the end
            // of the array.
            int lastIndex = Math.min(MAX_PART_SIZE, stringBytesLength);
            for (int j = 0; j < lastIndex; j++)
            {
                // stringBytesLength counts the bytes still to write, including the null, so a
                // value of 1 means only the terminator is left.
                if (stringBytesLength == 1)
                {
                    // We have reached the end of string and appended the null
                    // byte at the end.
                    memoGlob.setData(j, NULL_BYTE);
                    stringBytesLength--;
                    break;
                }
                // Part i starts at byte i*255, so part 1 reads from index 255.
                int byteListIndex = i * MAX_PART_SIZE + j;
                // The & 0xFF turns Java's signed byte into the range 0..255, so -1 becomes 255.
                short actualByteValue = (short) (Byte.valueOf(stringBytes[byteListIndex]).shortValue() & 0xFF);
                memoGlob.setData(j, actualByteValue);
                stringBytesLength--;
            }
            memoGlobs.add(memoGlob);
        }

        return memoGlobs;
    }

    private static Integer getMessageIndex(Message2 mesg)
    {
        // Reads field 254 of the message; a null result stops the split with DataIoException.
        Integer messageIndex = mesg.getFieldIntegerValue(254, 0, 65535);
        if (messageIndex == null)
            throw new DataIoException("Message does not contain a message index.");

        return messageIndex;
    }
}
