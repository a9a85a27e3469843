package com.garmin.health;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;

public class CsvWriter {
    private final OutputStream output;
    private BufferedWriter writer;
    private ByteArrayOutputStream buffer;

    private final ArrayList<String> headers = new ArrayList<>();
    private final ArrayList<String> values = new ArrayList<>();
    private int columnCount = 0;

    public CsvWriter(ByteArrayOutputStream output) {
        this.output = output;
    }

    public void clearValues() {
        Collections.fill(values, "");
    }

    public void flushToOutput() {
        try {
            if (writer != null) {
                writer.close();
                writer = null;
                BufferedWriter outputWriter = new BufferedWriter(new OutputStreamWriter(output, StandardCharsets.UTF_8));
                for (String header: headers) {
                    outputWriter.write(header + ",");
                }
                outputWriter.write("\n");
                byte[] headerBuffer = buffer.toByteArray();
                BufferedReader reader = new BufferedReader(new InputStreamReader(new ByteArrayInputStream(headerBuffer), StandardCharsets.UTF_8));
                while (reader.ready()) {
                    String line = reader.readLine();
                    outputWriter.write(line + "\n");
                }
                reader.close();
                outputWriter.close();
            }
        } catch(IOException e) {
            throw new RuntimeException(e);
        }
    }

    public void writeRow() {
        try {
            if (writer == null) {
                buffer = new ByteArrayOutputStream();
                writer = new BufferedWriter(new OutputStreamWriter(buffer, StandardCharsets.UTF_8));
            }

            for (String value: values) {
                writer.write(value + ",");
            }
            if (values.size() < columnCount) {
                for (int i = 0; i < (columnCount - values.size()); i++) {
                    writer.write(",");
                }
            }
            writer.write("\n");
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public void putValue(String header, Object value) {
        String nonNullableHeader = header != null ? header : "null";
        String nonNullableValue = value != null ? value.toString() : "null";

        for (int i = 0; i < headers.size(); ++i) {
            if (headers.get(i).compareTo(nonNullableHeader) == 0) {
                values.set(i, nonNullableValue);
                return;
            }
        }

        headers.add(nonNullableHeader);
        values.add(nonNullableValue);
    }

    public void setColumnCount(int value) {
        columnCount = value;
    }
}
