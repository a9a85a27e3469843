/*
 * Serializes messages into an in-memory byte buffer that starts with a 14-byte header. Before a
 * message's data is written, a definition record is emitted whenever its local number has no
 * stored definition or only an incompatible one. A feature filter chosen by the protocol version
 * decides which definitions and messages are accepted. finish() patches the data length and two
 * CRCs into the bytes, returns them and resets the writer for the next stream.
 */
package com.garmin.health;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.util.List;

public class ProtocolWriter implements FieldDefinitionListener, EntryWriter
{
    private InvalidValues.ProtocolVersion version;
    private EntryFilter features;

    private ByteArrayOutputStream buffer;
    private DataOutputStream output;

    /**
     * Holds the last definition written for each local message number, so local numbers must lie
     * in 0 to 15 or indexing throws.
     */
    private MessageDefinition[] messageSlots = new MessageDefinition[16];

    @Deprecated
    public ProtocolWriter(){
        this(InvalidValues.ProtocolVersion.V1_0);
    }

    public ProtocolWriter(InvalidValues.ProtocolVersion version) {
        this.version = version;
        this.features = ProtocolFactory.createForVersion(version);
        this.buffer = new ByteArrayOutputStream();
        this.output = new DataOutputStream(this.buffer);
        reset();
    }

    /**
     * Writes exactly 14 bytes, 1+1+2+4+4+2, matching the size byte written first; the zero length
     * field at offsets 4 to 7 and the zero CRC at offsets 12 to 13 are placeholders that finish
     * overwrites.
     */
    private void writeHeader() {
        this.buffer.write((byte) 14); //Header size
        this.buffer.write(this.version.getVersion());

        this.buffer.write((byte) 0x82); //Profile version, little endian
        this.buffer.write((byte) 0x52);

        this.buffer.write((byte) 0x00); //Length of data records: 0, little endian
        this.buffer.write((byte) 0x00);
        this.buffer.write((byte) 0x00);
        this.buffer.write((byte) 0x00);
        this.buffer.write('.'); //.FIT ascii tag
        this.buffer.write('F');
        this.buffer.write('I');
        this.buffer.write('T');
        this.buffer.write((byte) 0x00); // Clear CRC
        this.buffer.write((byte) 0x00); // Clear CRC
    }

    @Override
    public void onDefinition(Message2 msg)
    {
        writeEntry( msg );
    }

    @Override
    public void addMessage(MessageDefinition definition)
    {
        registerMessage(definition);
    }

    /**
     * Writes the definition record into the stream at once and replaces any earlier definition for
     * the same local number; a definition the version's features reject throws DataIoException.
     */
    public void registerMessage(MessageDefinition definition) {
        if (features.acceptsRecord( definition ))
        {
            definition.write( output );
            messageSlots[definition.localMessageNumber] = definition;
        }
        else
        {
            throw new DataIoException("Incompatible Protocol Features");
        }
    }

    /**
     * Clearing the slots along with the buffer forces writeEntry to emit fresh definitions into
     * the new stream.
     */
    public void reset() {
        this.buffer.reset();
        this.messageSlots = new MessageDefinition[16];
        this.writeHeader();
    }

    public void writeAll( List<? extends Message2> msgList )
    {
        for( Message2 msg : msgList )
        {
            writeEntry( msg );
        }
    }

    public void writeEntry( Message2 msg )
    {
        if (features.acceptsMessage(msg))
        {
            MessageDefinition def = messageSlots[msg.localNum];
            // Redefining inside this check is what places the definition record ahead of the data
            // that depends on it.
            if( def == null || !def.isCompatibleWith( msg ))
            {
                registerMessage(new MessageDefinition( msg ));
            }
            msg.write( output , messageSlots[msg.localNum]);
        }
        else
        {
            throw new DataIoException("Incompatible Protocol Features");
        }
    }

    public byte[] finish() {
        this.buffer.write((byte) 0); // Add stub CRC
        this.buffer.write((byte) 0); // Add stub CRC
        byte[] result = this.buffer.toByteArray(); // Read byte array
        // Data size excludes the 14-byte header and the 2 trailing CRC bytes; for a 46-byte result
        // it is 30, stored little endian at offsets 4 to 7 as 0x1E, 0, 0, 0.
        long length = result.length - 14 - 2; // determine data size
        //Write data size to data size value
        for (int i = 0; i < 4; i++)
        {
            result[4 + i] = (byte) (length >> (i * 8) & 0xff);
        }

        // Determine header CRC and write it to header
        int crc = 0;
        // The header CRC covers bytes 0 to 11 and is computed only after the length was patched
        // in, since those bytes include it.
        for (int i = 0; i < 12; i++)
        {
            crc = Decoder.crc(crc, result[i]);
        }
        result[12] = (byte) (crc & 0xff);
        result[13] = (byte) (crc >> 8 & 0xff);

        // Calculate CRC
        crc = 0;
        // The whole-stream CRC covers everything except its own 2 bytes, including the header CRC
        // just written, so the header CRC must be set first.
        for (int i = 0; i < result.length - 2; i++)
        {
            crc = Decoder.crc(crc, result[i]);
        }

        // Write CRC
        result[result.length - 2] = (byte) (crc & 0xff);
        result[result.length - 1] = (byte) (crc >> 8 & 0xff);

        // Reset the stream
        this.reset();

        return result;
    }

}
