/*
 * Describes an item with a label, priority, scale, offset and unit, plus lists of conditions and
 * actions. Conditions are pairs of field index and expected value; matches reports true when any
 * one of them equals the first main value of that field in a Message2, so conditions combine with
 * OR. Actions are ComponentDefinition objects collected through addAction.
 */
package com.garmin.health;

import java.util.ArrayList;

public class ItemBase {

    private class Condition2 {
        private int index;
        private long value;

        protected Condition2(int i, long v) {
            index = i;
            value = v;
        }

        /**
         * A missing field or a null first value counts as no match.
         */
        protected boolean matches(Message2 msg) {
            boolean result = false;
            FieldDefinition field = msg.getField(index);

            if (field != null) {
                Long raw = field.getLongValue(0, FieldDefinition.MAIN_FIELD);
                // raw is unboxed for ==, so the comparison is numeric, e.g. a stored 5 matches a
                // condition value 5.
                if (raw != null && raw == value) {
                    result = true;
                }
            }

            return result;
        }
    }

    protected String label;
    protected int priority;
    protected double scale;
    protected double offset;
    protected String unit;
    private ArrayList<Condition2> conditions;
    protected ArrayList<ComponentDefinition> actions;

    protected ItemBase(String l, int priority, double s, double offset, String u) {
        label = l;
        this.priority = priority;
        scale = s;
        this.offset = offset;
        unit = u;
        conditions = new ArrayList<Condition2>();
        actions = new ArrayList<ComponentDefinition>();
    }

    /**
     * A null source gives defaults: label unknown, priority 0, scale 1.0, offset 0.0, empty unit
     * and empty lists. Otherwise the copy shares the source's conditions and actions lists, so
     * adding to either object affects both.
     */
    protected ItemBase(ItemBase copyMe) {
        if (copyMe == null) {
            label = "unknown";
            priority = 0;
            scale = 1.0;
            offset = 0.0;
            unit = "";
            conditions = new ArrayList<Condition2>();
            actions = new ArrayList<ComponentDefinition>();
        } else {
            label = copyMe.label;
            priority = copyMe.priority;
            scale = copyMe.scale;
            offset = copyMe.offset;
            unit = copyMe.unit;
            conditions = copyMe.conditions;
            actions = copyMe.actions;
        }
    }

    protected String getLabel() {
        return label;
    }

    protected int getPriority() {
        return priority;
    }

    protected String getUnit() {
        return unit;
    }

    protected void addCondition(int i, long v) {
        conditions.add(new Condition2(i, v));
    }

    protected void addAction(ComponentDefinition a) {
        actions.add(a);
    }

    /**
     * An item with no conditions never matches; the loop stops at the first condition that does.
     */
    public boolean matches(Message2 msg) {
        boolean isMatch = false;

        for (Condition2 c : conditions) {
            if (c.matches(msg)) {
                isMatch = true;
                break;
            }
        }
        return isMatch;
    }
}
