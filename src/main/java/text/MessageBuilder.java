package text;

/**
 * Starts a message that callers append to.
 */
public final class MessageBuilder {
    public static StringBuilder start(String text) {
        return new StringBuilder(text);
    }
}
