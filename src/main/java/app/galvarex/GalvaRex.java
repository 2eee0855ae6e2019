/*
 * Stores int, float and string values under int keys, using for each type a key array and a value
 * array in parallel, each pair with its own count of used slots. Each put writes at index count
 * and, when the arrays are full, doubles both arrays of that type together. This keeps a key and
 * its value at the same index. The boolean arrays and their count are only read by toString.
 */
package app.galvarex;

import java.util.Arrays;

/**
 * Bundle-like storage that keeps int, float and string values in parallel
 * key/value arrays, without boxing the primitive values.
 */
public class GalvaRex {

    int[] mIntKeys = new int[10];
    int[] mIntValues = new int[10];
    int mCountInt = 0;

    int[] mFloatKeys = new int[10];
    float[] mFloatValues = new float[10];
    int mCountFloat = 0;

    int[] mStringKeys = new int[5];
    String[]  mStringValues = new String[5];
    int mCountString = 0;

    int[] mBooleanKeys = new int[4];

    boolean[] mBooleanValues = new boolean[4];
    int mCountBoolean = 0;

    /**
     * Appends rather than replaces, so putting key 3 twice leaves two entries with key 3. Once the
     * 10 starting slots are used, the eleventh put grows both arrays to 20 before writing at index
     * 10.
     */
    public void putFloat(int key, float value){
        if (mCountFloat >= mFloatKeys.length){
            mFloatKeys = Arrays.copyOf(mFloatKeys, mFloatKeys.length*2);
            mFloatValues = Arrays.copyOf(mFloatValues, mFloatValues.length*2);
        }
        mFloatKeys[mCountFloat] = key;
        mFloatValues[mCountFloat++] = value;
    }

    public void putInt(int key, int value){
        if (mCountInt >= mIntKeys.length){
            mIntKeys = Arrays.copyOf(mIntKeys, mIntKeys.length*2);
            mIntValues = Arrays.copyOf(mIntValues, mIntValues.length*2);
        }
        mIntKeys[mCountInt] = key;
        mIntValues[mCountInt++] = value;
    }

    /**
     * The string arrays start at 5 slots, so the sixth put grows them to 10.
     */
    public void putString(int key, String value){
        if (mCountString >= mStringKeys.length){
            mStringKeys = Arrays.copyOf(mStringKeys, mStringKeys.length*2);
            mStringValues = Arrays.copyOf(mStringValues, mStringValues.length*2);
        }
        mStringKeys[mCountString] = key;
        mStringValues[mCountString++] = value;
    }

    /**
     * Reports only the four entry counts, not any keys or values.
     */
    @Override
    public String toString() {
        return "GalvaRex{" +
                "mCountInt=" + mCountInt +
                ", mCountFloat=" + mCountFloat +
                ", mCountString=" + mCountString +
                ", mCountBoolean=" + mCountBoolean +
                '}';
    }
}
