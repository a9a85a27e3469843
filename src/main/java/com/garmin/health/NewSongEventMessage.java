/*
 * A typed wrapper for message number 243, a song event. A static template declares timestamp,
 * start time, title, artist, genre, length and tempo, plus checksum and pad, and the accessors
 * read or write these fields by number through Message2. Title, artist and genre are handled as
 * repeated string fields, each with indexed get and set, a whole-array getter and a count. The
 * numeric fields expose only index 0. The timestamp is converted to and from GarminTime2 inside
 * its accessors.
 */
package com.garmin.health;

import com.garmin.health.BaseType;

public class NewSongEventMessage extends Message2
{
    public static final int TIMESTAMP_FIELD = 0;
    public static final int SONG_START_TIME_FIELD = 1;
    public static final int TITLE_FIELD = 2;
    public static final int ARTIST_FIELD = 3;
    public static final int GENRE_FIELD = 4;
    public static final int LENGTH_FIELD = 5;
    public static final int TEMPO_FIELD = 6;
    
    public static final int CHECKSUM_FIELD = 252;
    public static final int PAD_FIELD = 251;
    
    
    /**
     * The message number 243 here is the same value the default constructor passes to
     * MessageRegistry.createMessage.
     */
    protected static final Message2 MESSAGE_TEMPLATE = new Message2("new_song_event", 243);
    static
    {
        BaseType baseType;

        baseType = BaseType.DATE_TIME;
        // The timestamp is declared with base type DATE_TIME and unit "s", and getTimestamp turns
        // its stored long into a GarminTime2.
        MESSAGE_TEMPLATE.addField(new FieldDefinition("timestamp", 0, 134, 1.0, 0, "s", false, baseType));
        
        baseType = BaseType.UINT16;
        MESSAGE_TEMPLATE.addField(new FieldDefinition("song_start_time", 1, 132, 1.0, 0, "s", false, baseType));
        
        baseType = BaseType.STRING;
        MESSAGE_TEMPLATE.addField(new FieldDefinition("title", 2, 7, 1.0, 0, "", false, baseType));
        
        baseType = BaseType.STRING;
        MESSAGE_TEMPLATE.addField(new FieldDefinition("artist", 3, 7, 1.0, 0, "", false, baseType));
        
        baseType = BaseType.STRING;
        MESSAGE_TEMPLATE.addField(new FieldDefinition("genre", 4, 7, 1.0, 0, "", false, baseType));
        
        baseType = BaseType.UINT16;
        MESSAGE_TEMPLATE.addField(new FieldDefinition("length", 5, 132, 1.0, 0, "s", false, baseType));
        
        baseType = BaseType.UINT16;
        MESSAGE_TEMPLATE.addField(new FieldDefinition("tempo", 6, 132, 1.0, 0, "bpm", false, baseType));
        
        baseType = BaseType.CHECKSUM;
        MESSAGE_TEMPLATE.addField(new FieldDefinition("checksum", 252, 2, 1.0, 0, "", false, baseType));
        
        baseType = BaseType.BYTE;
        MESSAGE_TEMPLATE.addField(new FieldDefinition("pad", 251, 13, 1.0, 0, "", false, baseType));
    }

    public NewSongEventMessage()
    {
        super(MessageRegistry.createMessage(243));
    }

    public  NewSongEventMessage(Message2 baseMessage)
    {
        super(baseMessage);
    }

    public  GarminTime2 getTimestamp()
    {
        // The raw long read from field 0 at index 0 goes to the inherited timestampToDateTime,
        // which builds the GarminTime2 returned here.
        return timestampToDateTime(super.getFieldLongValue(TIMESTAMP_FIELD, 0, FieldDefinition.MAIN_FIELD));
    }

    public  void setTimestamp(GarminTime2 value)
    {
        // This stores value.getSeconds() rather than the object itself, so a null argument throws
        // NullPointerException. A set followed by a get passes through getSeconds and then
        // timestampToDateTime.
        super.setFieldValue(TIMESTAMP_FIELD, 0, value.getSeconds(), FieldDefinition.MAIN_FIELD);
    }

    public  Integer getSongStartTime()
    {
        return super.getFieldIntegerValue(SONG_START_TIME_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    public  void setSongStartTime(Integer value)
    {
        super.setFieldValue(SONG_START_TIME_FIELD, 0, value, FieldDefinition.MAIN_FIELD);
    }

    public  String getTitle(int index)
    {
        // index picks one element of the repeated title field. getTitleCount reports how many
        // elements the field holds.
        return super.getFieldStringValue(TITLE_FIELD, index, FieldDefinition.MAIN_FIELD);
    }

    public  String[] getTitles()
    {
        // Returns every title element as one array, the bulk counterpart of getTitle(index).
        return super.getFieldStringValues(TITLE_FIELD, FieldDefinition.MAIN_FIELD);
    }

    public  int getTitleCount()
    {
        return super.getNumFieldValues(TITLE_FIELD, FieldDefinition.MAIN_FIELD);
    }

    public  void setTitle(int index, String value)
    {
        // Writes element index of the title field. Artist and genre follow the same four-method
        // pattern using field numbers 3 and 4.
        super.setFieldValue(TITLE_FIELD, index, value, FieldDefinition.MAIN_FIELD);
    }

    public  String getArtist(int index)
    {
        // Reads one element of field 3. getArtists and getArtistCount give the whole array and its
        // size.
        return super.getFieldStringValue(ARTIST_FIELD, index, FieldDefinition.MAIN_FIELD);
    }

    public  String[] getArtists()
    {
        return super.getFieldStringValues(ARTIST_FIELD, FieldDefinition.MAIN_FIELD);
    }

    public  int getArtistCount()
    {
        return super.getNumFieldValues(ARTIST_FIELD, FieldDefinition.MAIN_FIELD);
    }

    public  void setArtist(int index, String value)
    {
        super.setFieldValue(ARTIST_FIELD, index, value, FieldDefinition.MAIN_FIELD);
    }

    public  String getGenre(int index)
    {
        // Reads one element of field 4, following the same pattern as title and artist.
        return super.getFieldStringValue(GENRE_FIELD, index, FieldDefinition.MAIN_FIELD);
    }

    public  String[] getGenres()
    {
        return super.getFieldStringValues(GENRE_FIELD, FieldDefinition.MAIN_FIELD);
    }

    public  int getGenreCount()
    {
        return super.getNumFieldValues(GENRE_FIELD, FieldDefinition.MAIN_FIELD);
    }

    public  void setGenre(int index, String value)
    {
        super.setFieldValue(GENRE_FIELD, index, value, FieldDefinition.MAIN_FIELD);
    }

    /**
     * length and song_start_time are both declared UINT16 with unit "s", and only index 0 is read.
     */
    public  Integer getLength()
    {
        return super.getFieldIntegerValue(LENGTH_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    public  void setLength(Integer value)
    {
        super.setFieldValue(LENGTH_FIELD, 0, value, FieldDefinition.MAIN_FIELD);
    }

    public  Integer getTempo()
    {
        // tempo is declared UINT16 with unit "bpm" and read at index 0 only.
        return super.getFieldIntegerValue(TEMPO_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    public  void setTempo(Integer value)
    {
        super.setFieldValue(TEMPO_FIELD, 0, value, FieldDefinition.MAIN_FIELD);
    }

    public  Byte getPad()
    {
        return super.getFieldByteValue(PAD_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    public  void setPad(Byte value)
    {
        super.setFieldValue(PAD_FIELD, 0, value, FieldDefinition.MAIN_FIELD);
    }

    public  Short getChecksum()
    {
        // checksum and pad use field numbers 252 and 251, the same numbers used by the other
        // message classes in this package.
        return super.getFieldShortValue(CHECKSUM_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    public  void setChecksum(Short value)
    {
        super.setFieldValue(CHECKSUM_FIELD, 0, value, FieldDefinition.MAIN_FIELD);
    }
};
