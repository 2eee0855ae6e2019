/*
 * Parses a byte region into a flat list of typed atoms, recursing into nested containers. Each
 * atom starts with an 8-byte header of type then payload size; the reader's limit is narrowed to
 * that payload while one atom parses, then the position jumps to the next atom and the limit is
 * restored. Atoms of the LayoutType kind set a value that is passed to later FixedAtom parses, so
 * their order in the data matters.
 */
package media.mp4.atoms;

import com.google.common.collect.t_2;

import java.util.Iterator;

import parsing.ByteReader;

final class ContainerAtom implements AddressChange {

    private final int type;
    public final t_2<AddressChange> children;

    private ContainerAtom(int type, t_2<AddressChange> children) {
        this.type = type;
        this.children = children;
    }

    /**
     * Compares exact classes, so a subclass never matches; returns the first hit or null.
     */
    public AddressChange findChildOfClass(Class<? extends AddressChange> clazz) {
        t_2<AddressChange> children = this.children;
        Iterator<AddressChange> iterator = children.p_4();
        while (iterator.hasNext()) {
            AddressChange child = iterator.next();
            if (child.getClass() == clazz) {
                return child;
            }
        }
        return null;
    }

    @Override
    public int getType() {
        return type;
    }

    /**
     * Unknown types yield null, and the caller skips them.
     */
    private static AddressChange createAtom(int atomType, int parentAtomType, ByteReader data) {
        switch (atomType) {
            case 1718776947:
                return FixedAtom.parse(parentAtomType, data);
            case 1751742049:
                return FormAddressState.parse(data);
            case 1752331379:
                return LayoutType.parse(data);
            case 1852994675:
                return StringAtom.parseString(data);
            default:
                return null;
        }
    }

    public static ContainerAtom parseContainer(int containerType, ByteReader data) {
        t_2.a_2<AddressChange> builder = new t_2.a_2<>();
        int containerLimit = data.limit();
        // Stays -2 until a LayoutType atom appears earlier in the same container.
        int parentAtomType = -2;
        while (data.bytesLeft() >= 8) {
            int atomType = data.readInt();
            int atomSize = data.readInt();
            // Size counts only payload bytes after the header; a bad size stops the whole
            // container rather than skipping one atom.
            if (atomSize < 0 || atomSize > data.bytesLeft()) {
                // the atom does not fit inside the current container
                break;
            }
            // Example: at position 0 with limit 100, after the header the position is 8; a size of
            // 20 puts the next atom at 28.
            int nextAtomPosition = data.getPosition() + atomSize;
            // restrict reading to the current atom
            data.setLimit(nextAtomPosition);
            // a nested container carries its own type right after the header
            AddressChange atom = atomType == 1414744396
                    ? parseContainer(data.readInt(), data)
                    : createAtom(atomType, parentAtomType, data);
            if (atom != null) {
                // Only atoms after this one see the new value; earlier FixedAtoms keep the old
                // one.
                if (atom.getType() == 1752331379) {
                    parentAtomType = ((LayoutType) atom).getValue();
                }
                builder.a(atom);
            }
            // Resetting position skips any payload the child parser left unread; restoring the
            // limit lets the loop see the rest of the container.
            data.setPosition(nextAtomPosition);
            data.setLimit(containerLimit);
        }
        return new ContainerAtom(containerType, builder.k());
    }
}
