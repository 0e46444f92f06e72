// Stand-in for play-services-wearable com.google.android.gms.wearable.DataMap: a typed map that
// round-trips through toByteArray/fromByteArray (its own tagged binary form).
package com.google.android.gms.wearable;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class DataMap {
    private final Map<String, Object> mMap = new LinkedHashMap<>();

    public static DataMap fromByteArray(byte[] bytes) {
        try {
            return read(new DataInputStream(new ByteArrayInputStream(bytes)));
        } catch (IOException e) {
            throw new IllegalArgumentException("Unable to convert data", e);
        }
    }

    public byte[] toByteArray() {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try {
            write(new DataOutputStream(bos));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return bos.toByteArray();
    }

    public void putString(String key, String value) {
        mMap.put(key, value);
    }

    public void putInt(String key, int value) {
        mMap.put(key, value);
    }

    public void putBoolean(String key, boolean value) {
        mMap.put(key, value);
    }

    public void putByteArray(String key, byte[] value) {
        mMap.put(key, value);
    }

    public void putAsset(String key, Asset value) {
        mMap.put(key, value);
    }

    public void putDataMapArrayList(String key, ArrayList<DataMap> value) {
        mMap.put(key, value);
    }

    public String getString(String key) {
        Object v = mMap.get(key);
        return v instanceof String ? (String) v : null;
    }

    public int getInt(String key) {
        Object v = mMap.get(key);
        return v instanceof Integer ? (Integer) v : 0;
    }

    public boolean getBoolean(String key) {
        return Boolean.TRUE.equals(mMap.get(key));
    }

    public byte[] getByteArray(String key) {
        Object v = mMap.get(key);
        return v instanceof byte[] ? (byte[]) v : null;
    }

    public Asset getAsset(String key) {
        Object v = mMap.get(key);
        return v instanceof Asset ? (Asset) v : null;
    }

    @SuppressWarnings("unchecked")
    public ArrayList<DataMap> getDataMapArrayList(String key) {
        Object v = mMap.get(key);
        return v instanceof ArrayList ? (ArrayList<DataMap>) v : null;
    }

    private void write(DataOutputStream out) throws IOException {
        out.writeInt(mMap.size());
        for (Map.Entry<String, Object> e : mMap.entrySet()) {
            out.writeUTF(e.getKey());
            Object v = e.getValue();
            if (v == null) {
                out.writeByte('N');
            } else if (v instanceof String) {
                out.writeByte('S');
                // writeUTF throws for a key or string whose encoded form passes 65535 bytes, and
                // toByteArray turns that into IllegalStateException; the library's DataMap has no
                // such per-string limit.
                out.writeUTF((String) v);
            } else if (v instanceof Integer) {
                out.writeByte('I');
                out.writeInt((Integer) v);
            } else if (v instanceof Boolean) {
                out.writeByte('Z');
                out.writeBoolean((Boolean) v);
            } else if (v instanceof byte[] || v instanceof Asset) {
                byte[] b = v instanceof Asset ? ((Asset) v).getData() : (byte[]) v;
                out.writeByte(v instanceof Asset ? 'A' : 'B');
                out.writeInt(b.length);
                out.write(b);
            } else {
                ArrayList<?> list = (ArrayList<?>) v;
                out.writeByte('L');
                out.writeInt(list.size());
                for (Object m : list) {
                    ((DataMap) m).write(out);
                }
            }
        }
    }

    private static DataMap read(DataInputStream in) throws IOException {
        DataMap map = new DataMap();
        for (int n = in.readInt(); n > 0; n--) {
            String key = in.readUTF();
            int tag = in.readByte();
            Object v = null;
            if (tag == 'S') {
                v = in.readUTF();
            } else if (tag == 'I') {
                v = in.readInt();
            } else if (tag == 'Z') {
                v = in.readBoolean();
            } else if (tag == 'A' || tag == 'B') {
                byte[] b = new byte[in.readInt()];
                in.readFully(b);
                v = tag == 'A' ? Asset.createFromBytes(b) : b;
            } else if (tag == 'L') {
                ArrayList<DataMap> list = new ArrayList<>();
                for (int i = in.readInt(); i > 0; i--) {
                    list.add(read(in));
                }
                v = list;
            } else if (tag != 'N') {
                throw new IOException("bad tag " + tag);
            }
            map.mMap.put(key, v);
        }
        return map;
    }

    @Override
    public String toString() {
        return mMap.toString();
    }
}
