package app.shared.core.common.error;

/**
 * Messages shown to the user when an operation fails.
 */
public enum ErrorMessages {
    Error("Unexpected error occurred");

    private final String message;

    ErrorMessages(String message) {
        this.message = message;
    }

    /**
     * Each constant passes a literal, so this never returns null.
     */
    public String getMessage() {
        return message;
    }
}
