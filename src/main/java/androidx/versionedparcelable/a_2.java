package androidx.versionedparcelable;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseIntArray;

import maps.CacheMap;

class a_2 extends VersionedParcel {
    private int i;
    private final Parcel e;
    private final int f;
    private final int g;
    private int j;
    private final String h;
    private final SparseIntArray d;
    private int k;

    a_2(Parcel parcel) {
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new CacheMap(), new CacheMap(), new CacheMap());
    }

    private a_2(Parcel parcel, int start, int end, String prefix, CacheMap readCache, CacheMap writeCache, CacheMap parcelCache) {
        super(readCache, writeCache, parcelCache);
        i = -1;
        k = -1;
        d = new SparseIntArray();
        e = parcel;
        f = start;
        g = end;
        j = f;
        h = prefix;
    }

    // Walks the fields one by one until the requested id is found or passed.
    public boolean m(int fieldId) {
        while (j < g) {
            if (k == fieldId) {
                return true;
            }
            if (String.valueOf(k).compareTo(String.valueOf(fieldId)) > 0) {
                return false;
            }
            e.setDataPosition(j);
            int size = e.readInt();
            k = e.readInt();
            j += size;
        }
        return k == fieldId;
    }

    protected VersionedParcel b() {
        return new a_2(e, e.dataPosition(), (j == f) ? g : j, h + "  ", a, b, c);
    }

    public void a() {
        if (i >= 0) {
            int offset = d.get(i);
            int pos = e.dataPosition();
            e.setDataPosition(offset);
            e.writeInt(pos - offset);
            e.setDataPosition(pos);
        }
    }

    public void w(int fieldId) {
        a();
        i = fieldId;
        d.put(fieldId, e.dataPosition());
        E(0);
        E(fieldId);
    }

    public void I(String val) {
        e.writeString(val);
    }

    public String s() {
        return e.readString();
    }

    protected void C(CharSequence val) {
        TextUtils.writeToParcel(val, e, 0);
    }

    protected CharSequence k() {
        return TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(e);
    }

    public void y(boolean val) {
        e.writeInt(val ? 1 : 0);
    }

    public boolean g() {
        return e.readInt() != 0;
    }

    public void A(byte[] val) {
        if (val != null) {
            e.writeInt(val.length);
            e.writeByteArray(val);
        } else {
            e.writeInt(-1);
        }
    }

    public byte[] i() {
        final int n = e.readInt();
        if (n < 0) {
            return null;
        }
        final byte[] b = new byte[n];
        e.readByteArray(b);
        return b;
    }

    public void E(int val) {
        e.writeInt(val);
    }

    public int o() {
        return e.readInt();
    }

    public void G(Parcelable val) {
        e.writeParcelable(val, 0);
    }

    public Parcelable q() {
        return e.readParcelable(getClass().getClassLoader());
    }
}
