package com.garmin.health;

/**
 * Names of the input/output types: {@code InputToUnit},
 * {@code OutputFromUnit} and {@code InputOutput}.
 */
public final class InputOutputType {
    /**
     * Singleton that exposes the three fixed type-name strings.
     */
    public static final InputOutputType INSTANCE = new InputOutputType();

    private InputOutputType() {
    }

    /**
     * @return the {@code InputOutput} type name
     */
    public final String getInputOutput() {
        return InputOutputType.INPUT_OUTPUT;
    }

    private static final String INPUT_OUTPUT = "InputOutput";

    /**
     * @return the {@code InputToUnit} type name
     */
    public final String getInputToUnit() {
        return InputOutputType.INPUT_TO_UNIT;
    }

    private static final String INPUT_TO_UNIT = "InputToUnit";

    /**
     * @return the {@code OutputFromUnit} type name
     */
    public final String getOutputFromUnit() {
        return InputOutputType.OUTPUT_FROM_UNIT;
    }

    private static final String OUTPUT_FROM_UNIT = "OutputFromUnit";
}
