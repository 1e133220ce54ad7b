/*
 * A Pair whose equals, hashCode and toString use none of its fields. equals rejects anything that
 * is not a Pair and otherwise calls ObjectUtils.equal with null and null twice. hashCode is 0 ^ 0,
 * which is 0. toString appends "null", a space, "null" and "}" to the builder from
 * MessageBuilder.start.
 */
package util;

import text.MessageBuilder;

public final class Pair<F, S> {
    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof Pair)) {
            return false;
        }
        Pair pair = (Pair) obj;
        pair.getClass();
        // Both comparisons pass null for both sides, so for any two Pairs the result does not
        // depend on their contents.
        boolean firstEqual = ObjectUtils.equal(null, null);
        pair.getClass();
        return firstEqual && ObjectUtils.equal(null, null);
    }

    @Override
    public final int hashCode() {
        return 0 ^ 0;
    }

    @Override
    public final String toString() {
        StringBuilder builder = MessageBuilder.start("Pair{");
        builder.append((Object) null);
        builder.append(" ");
        builder.append((Object) null);
        builder.append("}");
        return builder.toString();
    }
}
