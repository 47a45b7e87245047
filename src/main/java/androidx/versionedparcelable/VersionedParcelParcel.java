/*
 * Stores versioned fields in a Parcel as records made of a size int, the field id, then the value.
 * When writing, setOutputField closes the previous record and leaves a zero size placeholder whose
 * position goes into mPositionLookup. closeField later overwrites that placeholder with the record
 * length, so the last field needs an explicit closeField call. When reading, readField hops
 * between records from mOffset up to mEnd using those sizes. Sub-parcels share the Parcel and the
 * three caches but read inside a narrower window.
 */
package androidx.versionedparcelable;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseIntArray;

import androidx.collection.ArrayMap;

class VersionedParcelParcel extends VersionedParcel {
    private int mCurrentField;
    private final Parcel mParcel;
    private final int mOffset;
    private final int mEnd;
    private int mNextRead;
    private final String mPrefix;
    private final SparseIntArray mPositionLookup;
    private int mFieldId;

    VersionedParcelParcel(Parcel parcel) {
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new ArrayMap(), new ArrayMap(), new ArrayMap());
    }

    private VersionedParcelParcel(Parcel parcel, int start, int end, String prefix, ArrayMap readCache, ArrayMap writeCache, ArrayMap parcelCache) {
        super(readCache, writeCache, parcelCache);
        mCurrentField = -1;
        mFieldId = -1;
        mPositionLookup = new SparseIntArray();
        mParcel = parcel;
        mOffset = start;
        mEnd = end;
        mNextRead = mOffset;
        mPrefix = prefix;
    }

    // Walks the fields one by one until the requested id is found or passed.
    public boolean readField(int fieldId) {
        while (mNextRead < mEnd) {
            // mFieldId is the id of the last header read, and the data position already sits on
            // its value, so a match returns without moving.
            if (mFieldId == fieldId) {
                return true;
            }
            // Ids are compared as decimal text. At the start mFieldId is -1, and "-1" sorts before
            // the text of any non-negative id, so the first call always reads a header. A current
            // id of 5 against a wanted 3 gives false at once.
            if (String.valueOf(mFieldId).compareTo(String.valueOf(fieldId)) > 0) {
                return false;
            }
            mParcel.setDataPosition(mNextRead);
            int size = mParcel.readInt();
            mFieldId = mParcel.readInt();
            // The stored size spans both header and value. A header written at 100 with one int,
            // closed at 112, holds 12, so mNextRead moves to 112, where the next header starts.
            mNextRead += size;
        }
        return mFieldId == fieldId;
    }

    protected VersionedParcel createSubParcel() {
        // Reads from the current position up to the end of the record just entered, or to the
        // parent's end when nothing has been read yet.
        return new VersionedParcelParcel(mParcel, mParcel.dataPosition(), (mNextRead == mOffset) ? mEnd : mNextRead, mPrefix + "  ", mReadCache, mWriteCache, mParcelizerCache);
    }

    public void closeField() {
        if (mCurrentField >= 0) {
            int offset = mPositionLookup.get(mCurrentField);
            int pos = mParcel.dataPosition();
            mParcel.setDataPosition(offset);
            // The size is measured from the header start. The position is then restored so that
            // writing continues at the end.
            mParcel.writeInt(pos - offset);
            mParcel.setDataPosition(pos);
        }
    }

    public void setOutputField(int fieldId) {
        closeField();
        mCurrentField = fieldId;
        mPositionLookup.put(fieldId, mParcel.dataPosition());
        writeInt(0);
        writeInt(fieldId);
    }

    public void writeString(String val) {
        mParcel.writeString(val);
    }

    public String readString() {
        return mParcel.readString();
    }

    protected void writeCharSequence(CharSequence val) {
        TextUtils.writeToParcel(val, mParcel, 0);
    }

    protected CharSequence readCharSequence() {
        return TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(mParcel);
    }

    public void writeBoolean(boolean val) {
        mParcel.writeInt(val ? 1 : 0);
    }

    public boolean readBoolean() {
        return mParcel.readInt() != 0;
    }

    public void writeByteArray(byte[] val) {
        if (val != null) {
            mParcel.writeInt(val.length);
            mParcel.writeByteArray(val);
        } else {
            mParcel.writeInt(-1);
        }
    }

    public byte[] readByteArray() {
        final int n = mParcel.readInt();
        if (n < 0) {
            return null;
        }
        final byte[] b = new byte[n];
        mParcel.readByteArray(b);
        return b;
    }

    public void writeInt(int val) {
        mParcel.writeInt(val);
    }

    public int readInt() {
        return mParcel.readInt();
    }

    public void writeParcelable(Parcelable val) {
        mParcel.writeParcelable(val, 0);
    }

    public Parcelable readParcelable() {
        return mParcel.readParcelable(getClass().getClassLoader());
    }
}
