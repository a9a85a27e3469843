/*
 * Turns each message definition into one row of name and value entries written by the inherited
 * writer: regular fields first, then developer fields. Inherited encoder options decide whether
 * unknown items are hidden, whether messages are expanded first, and whether field references are
 * resolved to names.
 */
package com.garmin.health;

import java.io.ByteArrayOutputStream;
import java.util.Iterator;

public class FieldDumper extends BaseEncoder implements FieldDefinitionListener {

    public FieldDumper(ByteArrayOutputStream out) {
        super(out);
    }

    @Override
    public void onDefinition(Message2 bo) {
        // A hidden unknown message writes nothing, not even an empty row.
        if (bo.getName().equals("unknown") && this.hideUnknown) {
            return;
        } else {
            if (this.expandMesgs) {
                // Expansion runs before the fields are read, so expanded values are included.
                bo.expand();
            }

            Iterator iterator = bo.getFields().iterator();

            while(iterator.hasNext()) {
                FieldDefinition fd = (FieldDefinition)iterator.next();
                if (!this.hideUnknown || !fd.getName().equals("unknown")) {
                    // The active sub-field index chooses the name, units and value format used for
                    // this field.
                    int i = bo.getActiveSubFieldIndex(fd.getNum());
                    String value = null;
                    // For mesg 217 field 2 the value is the name of the referenced field
                    if (this.resolveFieldNames && bo.getNum() == 217 && fd.getNum() == 2) {
                        FieldReferenceMesg reference = new FieldReferenceMesg(bo);
                        Integer key = reference.getReferencedMesgNum();
                        Short subKey = reference.getReferencedFieldNum();
                        if (key != null && subKey != null) {
                            // Writes the referenced field's name in upper case instead of its raw
                            // number; if either part of the reference is missing, the value is
                            // formatted normally.
                            value = MessageRegistry.createField(key, subKey).getName().toUpperCase();
                        }
                    }

                    if (value == null) {
                        value = this.formatValue(fd, i);
                    }

                    // Entries are named message.field, with units in brackets when there are any,
                    // giving a shape like msg.field[units].
                    String name = bo.getName() + "." + fd.getName(i);
                    String units = this.formatUnits(fd.getUnits(i), fd.getBaseType().name());
                    if (!units.isEmpty()) {
                        name = name + "[" + units + "]";
                    }
                    this.writer.writeEntry(name, value);
                }
            }

            iterator = bo.getDeveloperFields().iterator();

            while(iterator.hasNext()) {
                RawDeveloperField fd = (RawDeveloperField)iterator.next();
                // A developer field is written when it is defined, or when unknown items are
                // shown.
                if (fd.isDefined() || !this.hideUnknown) {
                    String value = this.formatValue(fd, 65535);
                    // Joins the message name, "developer", the data index and the field name with
                    // dots, as in msg.developer.0.name.
                    String name = bo.getName() + ".developer." + (int) fd.getDeveloperDataIndex() + "." + fd.getName();
                    String units = this.formatDeveloperUnits(fd.getUnits());
                    if (units != null && !units.isEmpty()) {
                        name = name + "[" + units + "]";
                    }

                    this.writer.writeEntry(name, value);
                }
            }

            // Closes the row only after both field passes.
            this.writer.endRow();
        }
    }


    public void writeIndex(int index){
        // Passes the index straight to the writer.
        this.writer.setIndex(index);
    }
}
