package app.parcel;

import android.os.Parcel;
import android.util.SparseIntArray;

import j.RefMap;

public final class ParcelWriter extends ParcelWriterBase {
    public final String indent;
    public final Parcel parcel;
    public int readKey = -1;
    public final int startPos;
    public final int endPos;
    public int readPos;
    public final SparseIntArray offsets = new SparseIntArray();
    public int openKey = -1;

    public ParcelWriter(final Parcel parcel) {
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new RefMap(), new RefMap(), new RefMap());
    }

    public ParcelWriter(final Parcel parcel, final int startPos, final int endPos, final String indent, final RefMap keys, final RefMap values, final RefMap refs) {
        super(keys, values, refs);
        this.parcel = parcel;
        this.startPos = startPos;
        this.endPos = endPos;
        this.readPos = startPos;
        this.indent = indent;
    }

    @Override
    public final ParcelWriter createChild() {
        final Parcel parcel = this.parcel;
        // The child starts where the parcel now sits. It ends where the last sought field ends, or
        // at this reader's end if nothing has been sought yet. It shares the key, value and ref
        // maps.
        return new ParcelWriter(parcel, parcel.dataPosition(), (this.readPos == this.startPos) ? this.endPos : this.readPos, this.indent + "  ", this.keys, this.values, this.refs);
    }

    /** Each field is stored as [size][id][data]; walks forward until the requested id is reached. */
    @Override
    public final boolean seekField(final int fieldId) {
        while (this.readPos < this.endPos) {
            if (this.readKey == fieldId) {
                return true;
            }
            // Ids are compared as decimal strings, so fields must be laid out in that order ("10"
            // before "9"). Once the current id sorts past the wanted one, the field is absent.
            if (String.valueOf(this.readKey).compareTo(String.valueOf(fieldId)) > 0) {
                return false;
            }
            final int readPos = this.readPos;
            final Parcel parcel = this.parcel;
            parcel.setDataPosition(readPos);
            final int fieldSize = parcel.readInt();
            this.readKey = parcel.readInt();
            // The stored size includes the 8-byte header, so readPos lands on the next header. The
            // parcel itself stays just past this header, at the field's data.
            this.readPos += fieldSize;
        }
        return this.readKey == fieldId;
    }

    /** Closes the previous field by back-filling its size, then writes the header of the new one. */
    @Override
    public final void startField(final int fieldId) {
        final int previousKey = this.openKey;
        final SparseIntArray offsets = this.offsets;
        final Parcel parcel = this.parcel;
        if (previousKey >= 0) {
            final int fieldStart = offsets.get(previousKey);
            final int dataPosition = parcel.dataPosition();
            parcel.setDataPosition(fieldStart);
            // The size spans header and data. A field begun at 100 whose data ends at 120 records
            // 20.
            parcel.writeInt(dataPosition - fieldStart);
            parcel.setDataPosition(dataPosition);
        }
        this.openKey = fieldId;
        offsets.put(fieldId, parcel.dataPosition());
        parcel.writeInt(0);
        parcel.writeInt(fieldId);
    }
}
