/*
 * Atom holding text read from every byte left before the limit, which the container parser narrows
 * to this atom's payload.
 */
package media.mp4.atoms;

import parsing.ByteReader;

final class StringAtom implements AddressChange {

    public final String value;

    private StringAtom(String value) {
        this.value = value;
    }

    @Override
    public int getType() {
        return 1852994675;
    }

    public static StringAtom parseString(ByteReader data) {
        return new StringAtom(data.readString(data.bytesLeft()));
    }
}
