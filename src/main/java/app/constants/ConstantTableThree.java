package app.constants;

import resources.PaylibAction;

// Re-exports the constant of PaylibAction under this class.
public final class ConstantTableThree {
    /**
     * Reads PaylibAction.a under the same name.
     */
    public final static int a = PaylibAction.a;
}
