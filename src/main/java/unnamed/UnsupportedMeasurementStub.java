/*
 * Implements MessageInfoSource with all three accessors throwing NoSuchMethodError, so any call on
 * this object fails at once.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzwt;

public final class UnsupportedMeasurementStub implements MessageInfoSource {
    @Override public final zzwt getMessage() {throw new NoSuchMethodError();}
    @Override public final boolean getFlag() {throw new NoSuchMethodError();}
    @Override public final int getCode() {throw new NoSuchMethodError();}
}
