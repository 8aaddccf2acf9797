/*
 * Converts vehicle signal payloads between org.json objects and typed Java objects. Each concrete
 * nested Signal subclass reads one payload shape in a constructor that takes a JSONObject, writes
 * the same shape back in toJson2, and reports its own EnumSignal constant through getId; the outer
 * static classes only group them. Internally an absent or unknown reading is held as Java null,
 * while on the wire it appears as a sentinel number or marker string, and the private BoolCodec,
 * DoubleCodec and IntCodec helpers translate between the two. Classes tagged with the empty
 * MAN_Setting interface also offer a constructor that reads no JSON, so they can be built in code
 * and then serialized.
 */
package priveno.service;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base of every payload class: a subclass supplies toJson2, which returns only the data part, and
 * getId, which names the signal, and toString joins both into one envelope.
 */
public abstract class Signal {
    /**
     * Returns a new object holding only the payload fields, never the id; toString wraps it under
     * "data". Implementations let JSONException from the org.json put calls propagate.
     */
    public abstract JSONObject toJson2() throws JSONException;
    public abstract EnumSignal getId();

    /**
     * Returns the constant name of getId(), for example "VEH_SPD" for a Speed instance, so callers
     * can key on a plain string.
     */
    public String getIdName(){
        return getId().name();
    }

    /**
     * Lenient label lookup for places where an unknown label should become null instead of
     * aborting the parse. Enum.valueOf needs an exact, case-sensitive constant name, so "LOW" maps
     * to LOW while "low" or "INVAL" yields null. Constructors that call valueOf directly instead
     * stop with IllegalArgumentException on such input.
     */
    public static <T extends Enum<T>> T parseEnum(Class<T> clazz, String value){
        try{
            return Enum.valueOf(clazz, value);
        }catch (IllegalArgumentException e) {
            // Only IllegalArgumentException is turned into null; that null is what the toJson2
            // methods later write back as their marker string, which this lookup again turns into
            // null on the next read.
            return null;
        }
    }

    /**
     * Produces {"id": getId(), "data": toJson2()} as compact JSON text. Any exception while
     * building, including a NullPointerException from a toJson2 that dereferences a null field, is
     * caught and the default Object text is returned instead, so printing a half-filled signal
     * does not throw.
     */
    @Override
    public String toString(){
        try{
            JSONObject json2 = new JSONObject();
            json2.put("id", getId());
            json2.put("data", toJson2());
            return json2.toString();
        }catch (Exception e){
            return super.toString();
        }
    }

    //region //====================================================
    //region //  Signal.VEHICLE
    //endregion //===================================================
    public static class Vehicle{
        //region //====================================================
        //region //  Signal.VEHICLE.SPEED
        //endregion //==================================================
        public static class Speed extends Signal{
            /**
             * Every concrete class exposes its constant as a static Id so callers can compare
             * signal kinds without an instance; getId just returns it.
             */
            public static final EnumSignal Id = EnumSignal.VEH_SPD;
            /**
             * Speed from "spd"; null when the payload carried -1.
             */
            public final Integer value;
            public Speed(JSONObject json2) throws JSONException {
                // getIntOrNull throws JSONException when "spd" is missing or not numeric, so this
                // constructor never yields a Speed from a payload lacking the key. Only -1 becomes
                // null; any other integer, including other negatives such as -5, is kept as is.
                value = IntCodec.getIntOrNull(json2,"spd");
            }

            @Override public final JSONObject toJson2() throws JSONException {
                JSONObject json2 = new JSONObject();
                // Null goes back out as -1, so a payload read with -1 round-trips to -1, while a
                // value of 80 is written as 80.
                json2.put("spd", IntCodec.unboxIntOr(value, -1));
                return json2;
            }
            @Override public EnumSignal getId() {
                return Id;
            }
        }

        //region //====================================================
        //region //  Signal.VEHICLE.RPM
        //endregion //===================================================
        public static class Rpm extends Signal{
            public static final EnumSignal Id = EnumSignal.VEH_RPM;
            /**
             * Engine speed held the same way as Speed, under the "rpm" key.
             */
            public final Integer value;
            public Rpm(JSONObject json2) throws JSONException {
                // Same -1-to-null rule as Speed; the key is required.
                value = IntCodec.getIntOrNull(json2,"rpm");
            }

            @Override public final JSONObject toJson2() throws JSONException {
                JSONObject json2 = new JSONObject();
                json2.put("rpm", IntCodec.unboxIntOr(value, -1));
                return json2;
            }
            @Override public EnumSignal getId() {
                return Id;
            }
        }

        //region //====================================================
        //region //  Signal.VEHICLE.ODO
        //endregion //===================================================
        public static class Odo extends Signal{
            public static final EnumSignal Id = EnumSignal.VEH_ODO;
            /**
             * Reading from "odo", null when the wire carried -1.
             */
            public final Integer value;
            public Odo(JSONObject json2) throws JSONException {
                // Same -1-to-null rule; a missing "odo" key throws JSONException.
                value = IntCodec.getIntOrNull(json2,"odo");
            }

            @Override public final JSONObject toJson2() throws JSONException {
                JSONObject json2 = new JSONObject();
                json2.put("odo", IntCodec.unboxIntOr(value, -1));
                return json2;
            }
            @Override public EnumSignal getId() {
                return Id;
            }
        }

        //region //====================================================
        //region //  Signal.VEHICLE.REMAINING_MILEAGE
        //endregion //===================================================
        public static class RemainingMileage extends Signal{
            public static final EnumSignal Id = EnumSignal.VEH_RMN_MIL;
            /**
             * Reading from "rmnMil", null when the wire carried -1.
             */
            public final Integer value;
            public RemainingMileage(JSONObject json2) throws JSONException {
                value = IntCodec.getIntOrNull(json2,"rmnMil");
            }

            @Override public final JSONObject toJson2() throws JSONException {
                JSONObject json2 = new JSONObject();
                // Writes null back as -1 so the value round-trips through the constructor.
                json2.put("rmnMil", IntCodec.unboxIntOr(value, -1));
                return json2;
            }
            @Override public EnumSignal getId() {
                return Id;
            }
        }

        //region //====================================================
        //region //  Signal.VEHICLE.FUEL_CONSUMPTION
        //endregion //===================================================
        public static class FuelConsumption extends Signal{
            public static final EnumSignal Id = EnumSignal.VEH_FU_CONS;
            /**
             * Readings from "instGas" and "avgGas"; each one is null when its wire value is
             * exactly -1.0.
             */
            public final Double instant, average;
            public FuelConsumption(JSONObject json2) throws JSONException {
                // getDouble throws when the key is absent, so both keys are required. doubleOrNull
                // compares with ==, so only an exact -1.0 maps to null; -1.0000001 or 0.0 is kept.
                instant = DoubleCodec.doubleOrNull(json2.getDouble("instGas"));
                average = DoubleCodec.doubleOrNull(json2.getDouble("avgGas"));
            }

            @Override public final JSONObject toJson2() throws JSONException {
                JSONObject json2 = new JSONObject();
                // unboxDouble turns null back into -1.0, the same sentinel doubleOrNull
                // recognises, so an unknown reading survives a read-write round trip.
                json2.put("instGas", DoubleCodec.unboxDouble(instant));
                json2.put("avgGas", DoubleCodec.unboxDouble(average));
                return json2;
            }
            @Override public EnumSignal getId() {
                return Id;
            }
        }

        //region //====================================================
        //region //  Signal.VEHICLE.YAW
        //endregion //===================================================
        public static class Yaw extends Signal{
            public static final EnumSignal Id = EnumSignal.VEH_YAW;
            /**
             * Yaw rate, or null when the nested "val" flag was not positive.
             */
            public final Double value;
            public Yaw(JSONObject json2) throws JSONException {
                // The payload nests its fields as "yaw": {"val": flag, "rate": number}.
                JSONObject rate = json2.getJSONObject("yaw");
                // Any positive flag, such as 1 or 2, makes the rate meaningful and it is read;
                // zero or a negative flag yields null without reading "rate", so "rate" may be
                // absent in that case.
                value = (rate.getInt("val")>0)? Double.valueOf(rate.getDouble("rate")) : null;
            }

            @Override public final JSONObject toJson2() throws JSONException {
                JSONObject json2 = new JSONObject();
                // A null value is written as val -1 with a placeholder rate of 0; reading that
                // back gives null again because -1 is not positive.
                if(value == null){
                    json2.put("val", -1);
                    json2.put("rate", 0);
                }else{
                    // A non-null value always carries flag 1, so an input flag of 2 comes back out
                    // as 1.
                    json2.put("val", 1);
                    json2.put("rate", value);
                }

                JSONObject object = new JSONObject();
                object.put("yaw", json2);
                return  object;
            }
            @Override public EnumSignal getId() {
                return Id;
            }
        }

        //region //====================================================
        //region //  Signal.VEHICLE.TEMPERATURE
        //endregion //===================================================
        public static class Temperature extends Signal{
            public static final EnumSignal Id = EnumSignal.VEH_TEMP;
            /**
             * Temperatures from "extTemp" and "intrTemp"; -274 on the wire marks an unknown
             * reading and becomes null, any other integer is kept.
             */
            public final Integer exterior, interior;
            public Temperature(JSONObject json2) throws JSONException {
                // Both keys are required; getInt throws JSONException when either is missing.
                exterior = IntCodec.intOrNullIf(json2.getInt("extTemp"),-274);
                interior = IntCodec.intOrNullIf(json2.getInt("intrTemp"),-274);
            }

            @Override public final JSONObject toJson2() throws JSONException {
                JSONObject json5 = new JSONObject();
                // Writes the same -274 sentinel for null so both readings round-trip; the order in
                // which keys are put has no effect on the result.
                json5.put("intrTemp", IntCodec.unboxIntOr(interior,-274));
                json5.put("extTemp", IntCodec.unboxIntOr(exterior,-274));
                return json5;
            }
            @Override public EnumSignal getId() {
                return Id;
            }
        }

        //region //====================================================
        //region //  Signal.VEHICLE.DOORS
        //endregion //===================================================
        public static class Doors extends Signal{
            public static final EnumSignal Id = EnumSignal.VEH_DOORS;
            /**
             * One flag per door slot, in wire order front-left, front-right, rear-left,
             * rear-right, rear-trunk; null means the slot held a negative number.
             */
            public final Boolean  frontLeft,   frontRight,   rearLeft,   rearRight,   rearTrunk;
            public Doors(JSONObject json2) throws JSONException {
                // Reads the "door" array by position; fewer than five elements makes getInt throw
                // JSONException, while extra elements are ignored.
                JSONArray json7 = json2.getJSONArray("door");
                // intToBoolean maps negative to null, 0 to false and any positive number to true,
                // so [1,0,-1,2,0] becomes true, false, null, true, false.
                frontLeft  = BoolCodec.intToBoolean( json7.getInt(0) );
                frontRight = BoolCodec.intToBoolean( json7.getInt(1) );
                rearLeft   = BoolCodec.intToBoolean( json7.getInt(2) );
                rearRight  = BoolCodec.intToBoolean( json7.getInt(3) );
                rearTrunk  = BoolCodec.intToBoolean( json7.getInt(4) );
            }

            @Override public final JSONObject toJson2() throws JSONException {
                JSONArray json7 = new JSONArray();
                // Writes the array in the same index order the constructor reads; true becomes 1,
                // false 0 and null -1, so an input of 2 is written back as 1.
                json7.put( BoolCodec.booleanToInt(frontLeft) );
                json7.put( BoolCodec.booleanToInt(frontRight) );
                json7.put( BoolCodec.booleanToInt(rearLeft) );
                json7.put( BoolCodec.booleanToInt(rearRight) );
                json7.put( BoolCodec.booleanToInt(rearTrunk) );

                JSONObject json2 = new JSONObject();
                json2.put("door", json7);
                return json2;
            }
            @Override public EnumSignal getId() {
                return Id;
            }
        }

        //region //====================================================
        //region //  Signal.VEHICLE.DOOR_LOCK
        //endregion //===================================================
        public static class DoorLock extends Signal{
            public static final EnumSignal Id = EnumSignal.VEH_LOCK;
            /**
             * Same five-slot layout and flag mapping as Doors, but read from and written to the
             * "lock" array.
             */
            public final Boolean frontLeft, frontRight, rearLeft, rearRight, rearTrunk;
            public DoorLock(JSONObject json2) throws JSONException {
                // Needs at least five integers in "lock"; elements past index 4 are ignored.
                JSONArray json7 = json2.getJSONArray("lock");
                frontLeft  = BoolCodec.intToBoolean( json7.getInt(0) );
                frontRight = BoolCodec.intToBoolean( json7.getInt(1) );
                rearLeft   = BoolCodec.intToBoolean( json7.getInt(2) );
                rearRight  = BoolCodec.intToBoolean( json7.getInt(3) );
                rearTrunk  = BoolCodec.intToBoolean( json7.getInt(4) );
            }

            @Override public final JSONObject toJson2() throws JSONException {
                JSONArray json7 = new JSONArray();
                json7.put( BoolCodec.booleanToInt(frontLeft) );
                json7.put( BoolCodec.booleanToInt(frontRight) );
                json7.put( BoolCodec.booleanToInt(rearLeft) );
                json7.put( BoolCodec.booleanToInt(rearRight) );
                json7.put( BoolCodec.booleanToInt(rearTrunk) );

                JSONObject json2 = new JSONObject();
                json2.put("lock", json7);
                return json2;
            }
            @Override public EnumSignal getId() {
                return Id;
            }
        }

        //region //====================================================
        //region //  Signal.VEHICLE.FUEL
        //endregion //===================================================
        public static class Fuel extends Signal{
            public static final EnumSignal Id = EnumSignal.VEH_FUEL;
            public enum EnumFuelType{ GASOLINE, DIESEL, ELECTRICITY, HYBRID }
            /**
             * Set only by the JSON constructor, which either assigns a constant or throws, so it
             * is never null on a built instance.
             */
            public final EnumFuelType type;
            public final Integer volume;

            public Fuel(JSONObject json2) throws JSONException {
                JSONObject json5 = json2.getJSONObject("fuel");
                // valueOf accepts only an exact constant name; any other "type" string, including
                // lowercase "diesel", throws IllegalArgumentException rather than JSONException.
                type = EnumFuelType.valueOf(json5.getString("type"));
                // volume is read from the nested "fuel" object, not from the outer payload; -1
                // becomes null.
                volume = IntCodec.getIntOrNull(json5,"volume");
            }

            @Override public final JSONObject toJson2() throws JSONException {
                JSONObject json5 = new JSONObject();
                // type needs no null marker here because the constructor guarantees it is set.
                json5.put("type", type.name());
                // A null volume is written as -1 inside the same nested "fuel" object the
                // constructor reads.
                json5.put("volume", IntCodec.unboxIntOr(volume, -1));

                JSONObject json2 = new JSONObject();
                json2.put("fuel", json5);
                return json2;
            }
            @Override public EnumSignal getId() {
                return Id;
            }
        }

        //region //====================================================
        //region //  Signal.VEHICLE.SUNROOF
        //endregion //===================================================
        public static class SunroofCoverage extends Signal implements MAN_Setting{
            public static final EnumSignal Id = EnumSignal.VEH_SUNROOF;
            /**
             * Coverage of window and curtain, each null when unknown; the fields are mutable so a
             * setting can be built with the no-argument constructor and filled in before
             * serializing.
             */
            public Integer
                    window,
                    curtain;
            public SunroofCoverage(JSONObject json2) throws JSONException {
                // Each part is its own object {"coverage": n} under "sunroof", and each must be
                // present.
                JSONObject sunroof = json2.getJSONObject("sunroof");
                // -1 becomes null; other numbers are kept, so a coverage of 0 is a real value.
                window = IntCodec.intOrNullIf(sunroof.getJSONObject("window").getInt("coverage"),-1);
                curtain = IntCodec.intOrNullIf(sunroof.getJSONObject("curtain").getInt("coverage"),-1);
            }
            /**
             * Leaves both parts null, which toJson2 writes as coverage -1.
             */
            public SunroofCoverage(){}

            /**
             * Shared by both parts so window and curtain use the identical shape: 40 gives
             * {"coverage":40} and null gives {"coverage":-1}, which the constructor reads back as
             * null.
             */
            public static JSONObject coverageToJson(Integer value) throws JSONException {
                JSONObject object = new JSONObject();
                object.put("coverage", IntCodec.unboxIntOr(value, -1));
                return object;
            }
            @Override public final JSONObject toJson2() throws JSONException {
                JSONObject sunroof = new JSONObject();
                sunroof.put("window", coverageToJson(window) );
                sunroof.put("curtain", coverageToJson(curtain) );

                JSONObject json2 = new JSONObject();
                json2.put("sunroof", sunroof);
                return json2;
            }
            @Override public EnumSignal getId() {
                return Id;
            }
        }

        //region //====================================================
        //region //  Signal.VEHICLE.SIDE_MIRROR
        //endregion //===================================================
        public static class SideMirror extends Signal implements MAN_Setting{
            public static final EnumSignal Id = EnumSignal.VEH_SIDE_MIRROR;
            /**
             * Four plain int angles; the wire keeps them as two-element arrays "left" and "right",
             * and the constructor arguments are in order lh, lv, rh, rv.
             */
            public static class MirrorAngle{
                public int
                        leftH, leftV,
                        rightH, rightV;
                public MirrorAngle(int lh,int lv,int rh,int rv){leftH=lh;leftV=lv;rightH=rh;rightV=rv;}
            }
            /**
             * Fold and heat flags, null when the wire value was negative; mutable so a setting can
             * be filled in code.
             */
            public Boolean isFold, isHeat;
            /**
             * Null when the payload's "ang.stat" was anything but 1, and also after the
             * no-argument constructor.
             */
            public MirrorAngle angle;
            public SideMirror(){}

            public SideMirror(JSONObject json3) throws JSONException {
                JSONObject json5 = json3.getJSONObject("sideMirror");
                // Both "fold" and "heat" are required integers inside "sideMirror".
                isFold = BoolCodec.intToBoolean( json5.getInt("fold") );
                isHeat = BoolCodec.intToBoolean( json5.getInt("heat") );

                JSONObject ang = json5.getJSONObject("ang");
                // Only a stat of exactly 1 reads the angle arrays; any other stat, such as 0 or
                // -1, leaves angle null and the arrays need not be present.
                if( ang.getInt("stat") == 1 ) {
                    JSONArray left = ang.getJSONArray("left");
                    JSONArray right = ang.getJSONArray("right");
                    // Element 0 of each array fills the ...H field and element 1 the ...V field;
                    // an array shorter than two elements makes getInt throw.
                    angle = new MirrorAngle(
                        left.getInt(0), left.getInt(1),
                        right.getInt(0), right.getInt(1)
                    );
                }
            }

            @Override public final JSONObject toJson2() throws JSONException {
                JSONObject ang = new JSONObject();
                // A null angle writes stat -1 and omits the arrays, which the constructor reads
                // back as null; an input stat of 0 therefore comes back out as -1.
                if(angle == null){
                    ang.put("stat", -1);
                }else{
                    // A present angle always writes stat 1, the only value the constructor accepts
                    // for reading the arrays.
                    ang.put("stat", 1);

                    JSONArray left = new JSONArray();
                    left.put(angle.leftH);
                    left.put(angle.leftV);
                    ang.put("left", left);

                    JSONArray right = new JSONArray();
                    right.put(angle.rightH);
                    right.put(angle.rightV);
                    ang.put("right", right);
                }

                JSONObject json5 = new JSONObject();
                // Null flags are written as -1, which intToBoolean reads back as null.
                json5.put("fold", BoolCodec.booleanToInt(isFold) );
                json5.put("heat", BoolCodec.booleanToInt(isHeat) );
                json5.put("ang", ang);

                JSONObject json3 = new JSONObject();
                json3.put("sideMirror", json5);
                return json3;
            }
            @Override public EnumSignal getId() {
                return Id;
            }
        }

        //region //====================================================
        //region //  Signal.VEHICLE.WINDOW
        //endregion //===================================================
        public static class Window extends Signal implements MAN_Setting{
            public static final EnumSignal Id = EnumSignal.VEH_WINDOW;
            /**
             * Four per-window values in wire order front-left, front-right, rear-left, rear-right,
             * null for -1; mutable so a setting can be assembled field by field.
             */
            public Integer
                frontLeft,
                frontRight,
                rearLeft,
                rearRight;

            public Window(){}
            public Window(JSONObject json3) throws JSONException {
                // Positional array under "window"; at least four integers are needed and extra
                // ones are ignored.
                JSONArray json5 = json3.getJSONArray("window");
                frontLeft = IntCodec.intOrNullIf(json5.getInt(0),-1);
                frontRight = IntCodec.intOrNullIf(json5.getInt(1),-1);
                rearLeft = IntCodec.intOrNullIf(json5.getInt(2),-1);
                rearRight = IntCodec.intOrNullIf(json5.getInt(3),-1);
            }

            @Override public final JSONObject toJson2() throws JSONException {
                JSONArray json5 = new JSONArray();
                // Same index order as the constructor, with null written as -1 so it reads back as
                // null.
                json5.put(IntCodec.unboxIntOr(frontLeft, -1));
                json5.put(IntCodec.unboxIntOr(frontRight, -1));
                json5.put(IntCodec.unboxIntOr(rearLeft, -1));
                json5.put(IntCodec.unboxIntOr(rearRight, -1));

                JSONObject json3 = new JSONObject();
                json3.put("window", json5);
                return json3;
            }
            @Override public EnumSignal getId() {
                return Id;
            }
        }

        //region //====================================================
        //region //  Signal.VEHICLE.DOORLOCK2
        //endregion //===================================================
        public static class DoorLock2  extends Signal{
            public static final EnumSignal Id = EnumSignal.VEH_DOORLOCK2;
            /**
             * Central locking flag read from "centralLocking"; negative means unknown.
             */
            public final Boolean
                central;
            /**
             * Per-slot lock state, in array order front-left, front-right, rear-left, rear-right,
             * rear-trunk.
             */
            public final State
                frontLeft,
                frontRight,
                rearLeft,
                rearRight,
                rearTrunk;
            /**
             * Lock and child-safety flags for one slot, read from {"stat": n, "child": n} with
             * negative meaning unknown.
             */
            public static class State {
                public final Boolean lock, childSafety;
                public State(JSONObject json5) throws JSONException {
                    lock        = BoolCodec.intToBoolean(json5.getInt("stat"));
                    childSafety = BoolCodec.intToBoolean(json5.getInt("child"));
                }

                /**
                 * Inverse of the constructor: null writes -1, true 1 and false 0, so the object
                 * reads back to the same flags.
                 */
                public JSONObject toJson() throws JSONException {
                    JSONObject object = new JSONObject();
                    object.put("stat", BoolCodec.booleanToInt(lock));
                    object.put("child", BoolCodec.booleanToInt(childSafety));
                    return object;
                }
            }

            /**
             * Payload is {"lock": {"centralLocking": n, "value": [five slot objects]}}; a "value"
             * array with fewer than five objects makes getJSONObject throw.
             */
            public DoorLock2(JSONObject json2) throws JSONException {
                JSONObject json5 = json2.getJSONObject("lock");
                central = BoolCodec.intToBoolean(json5.getInt("centralLocking"));

                JSONArray json7 = json5.getJSONArray("value");
                frontLeft  = new State(json7.getJSONObject(0));
                frontRight = new State(json7.getJSONObject(1));
                rearLeft   = new State(json7.getJSONObject(2));
                rearRight  = new State(json7.getJSONObject(3));
                rearTrunk  = new State(json7.getJSONObject(4));
            }

            @Override public final JSONObject toJson2() throws JSONException {
                JSONArray json7 = new JSONArray();
                // All five states are set by the only constructor, so none is null here.
                json7.put( frontLeft.toJson() );
                json7.put( frontRight.toJson() );
                json7.put( rearLeft.toJson() );
                json7.put( rearRight.toJson() );
                json7.put( rearTrunk.toJson() );

                JSONObject json5 = new JSONObject();
                json5.put("value", json7);
                json5.put("centralLocking", BoolCodec.booleanToInt(central));

                JSONObject json2 = new JSONObject();
                json2.put("lock", json5);
                return json2;
            }

            @Override public EnumSignal getId() {
                return Id;
            }
        }

        //region //====================================================
        //region //  Signal.VEHICLE.FUEL_CAP_CTRL
        //endregion //===================================================
        public static class FuelCap extends Signal{
            public static final EnumSignal Id = EnumSignal.VEH_FUEL_CAP_CTRL;
            /**
             * Single flag from "fuelCap"; negative means unknown.
             */
            public final Boolean isOpen;
            public FuelCap(JSONObject json2) throws JSONException {
                isOpen = BoolCodec.intToBoolean( json2.getInt("fuelCap") );
            }
            @Override public final JSONObject toJson2() throws JSONException {
                JSONObject json2 = new JSONObject();
                // Writes null as -1, true as 1 and false as 0.
                json2.put("fuelCap", BoolCodec.booleanToInt(isOpen) );
                return json2;
            }
            @Override public EnumSignal getId() {
                return Id;
            }
        }
    }

    //region //====================================================
    //region //  Signal.MANIPULATION
    //endregion //===================================================
    public interface MAN_Setting{}
    /**
     * Groups the driver-control signals and holds no state itself. The empty MAN_Setting interface
     * declared just above has no methods; it only tags classes, across several groups, that can
     * also be built from code.
     */
    public static final class Man{
        //region //====================================================
        //region //  Signal.MAN.STEERING_WHEEL
        //endregion //===================================================
        public static class SteeringWheel extends Signal{
            public static final EnumSignal Id = EnumSignal.MAN_STR_WHL;
            /**
             * Wheel angle, or null when the "strwhl.val" flag is not exactly 1.
             */
            public final Integer value;
            public SteeringWheel(JSONObject json2) throws JSONException {
                JSONObject json5 = json2.getJSONObject("strwhl");
                // Unlike Yaw, which accepts any positive flag, this requires val == 1; a flag of 2
                // yields null and "ang" is then not read.
                value = (json5.getInt("val")==1)? Integer.valueOf(json5.getInt("ang")) : null;
            }
            @Override public final JSONObject toJson2() throws JSONException {
                JSONObject json5 = new JSONObject();
                // Null writes val -1 and a placeholder ang of 0; reading that back yields null.
                if(value == null){
                    json5.put("val", -1);
                    json5.put("ang", 0);
                }else{
                    json5.put("val", 1);
                    json5.put("ang", value);
                }
                JSONObject json2 = new JSONObject();
                json2.put("strwhl", json5);
                return json2;
            }
            @Override public EnumSignal getId() {
                return Id;
            }
        }

        //region //====================================================
        //region //  Signal.MAN.ACCELERATOR_PEDAL
        //endregion //===================================================
        public static class AcceleratorPedal extends Signal{
            public static final EnumSignal Id = EnumSignal.MAN_ACC_PED;
            /**
             * Pedal reading: null when unknown, 0 when the nested stat is 0, otherwise the "ang"
             * value.
             */
            public final Integer value;
            public AcceleratorPedal(JSONObject json2) throws JSONException {
                JSONObject json5 = json2.getJSONObject("accel");
                int stat = json5.getInt("stat");
                // stat -1 gives null; stat 0 gives 0 without reading "ang"; any other stat, such
                // as 1 or 3, reads "ang". So {"stat":0,"ang":25} becomes 0, not 25.
                value = stat != -1? Integer.valueOf(stat ==0? 0 : json5.getInt("ang")) : null;
            }
            @Override public final JSONObject toJson2() throws JSONException {
                JSONObject json5 = new JSONObject();
                if(value==null){
                    json5.put("stat",-1);
                    json5.put("ang",0);
                }else{
                    // stat is derived from the value: 0 writes stat 0 and any non-zero angle
                    // writes stat 1. A value read as 0 from {"stat":1,"ang":0} is therefore
                    // written with stat 0.
                    json5.put("stat",(value!=0)?1:0);
                    json5.put("ang",value);
                }
                JSONObject json2 = new JSONObject();
                json2.put("accel",json5);
                return json2;
            }
            @Override public EnumSignal getId() {
                return Id;
            }
        }

        //region //====================================================
        //region //  Signal.MAN.BRAKE_PEDAL
        //endregion //===================================================
        public static class BrakePedal extends Signal{
            public static final EnumSignal Id = EnumSignal.MAN_BRK_PED;
            public final Integer value;
            public BrakePedal(JSONObject json2) throws JSONException {
                JSONObject json5 = json2.getJSONObject("brk");
                int stat = json5.getInt("stat");
                // Same three-way stat rule as AcceleratorPedal, read from the "brk" object.
                value = stat != -1? Integer.valueOf(stat ==0? 0 : json5.getInt("ang")) : null;
            }
            @Override public final JSONObject toJson2() throws JSONException {
                JSONObject json5 = new JSONObject();
                if(value==null){
                    json5.put("stat",-1);
                    json5.put("ang",0);
                }else{
                    // Same derivation as AcceleratorPedal: stat 1 only for a non-zero value.
                    json5.put("stat",(value!=0)?1:0);
                    json5.put("ang",value);
                }
                JSONObject json2 = new JSONObject();
                json2.put("brk",json5);
                return json2;
            }
            @Override public EnumSignal getId() {
                return Id;
            }
        }

        //region //====================================================
        //region //  Signal.MAN.CLUTCH_PEDAL
        //endregion //===================================================
        public static class ClutchPedal extends Signal{
            public static final EnumSignal Id = EnumSignal.MAN_CL_PED;
            public final Integer value;
            public ClutchPedal(JSONObject json2) throws JSONException {
                JSONObject json5 = json2.getJSONObject("cl");
                int stat = json5.getInt("stat");
                // Same three-way stat rule again, under the "cl" object.
                value = stat != -1? Integer.valueOf(stat ==0? 0 : json5.getInt("ang")) : null;
            }
            @Override public final JSONObject toJson2() throws JSONException {
                JSONObject json5 = new JSONObject();
                if(value==null){
                    json5.put("stat",-1);
                    json5.put("ang",0);
                }else{
                    // Same derivation: stat 1 only for a non-zero value, stat 0 for 0.
                    json5.put("stat",(value!=0)?1:0);
                    json5.put("ang",value);
                }
                JSONObject json2 = new JSONObject();
                json2.put("cl",json5);
                return json2;
            }
            @Override public EnumSignal getId() {
                return Id;
            }
        }

        //region //====================================================
        //region //  Signal.MAN.GEAR_CONTROL
        //endregion //===================================================
        public static class GearCtrl extends Signal {
            public static final EnumSignal Id = EnumSignal.MAN_GEAR_CTRL;
            public enum EnumGearLevel {P, R, N, D, L, D1, D2, D3, D4, D5, D6, D7}
            public final EnumGearLevel value;
            public GearCtrl(JSONObject json2) throws JSONException {
                // valueOf is strict, so a "gr" label outside the twelve constants throws
                // IllegalArgumentException; after this constructor value is set.
                value = EnumGearLevel.valueOf(json2.getString("gr"));
            }
            @Override public final JSONObject toJson2() throws JSONException {
                JSONObject json2 = new JSONObject();
                // A null value is written as the marker "INVAL".
                json2.put("gr", (value == null)? "INVAL" : value.name());
                return json2;
            }
            @Override public EnumSignal getId() {
                return Id;
            }
        }

        //region //====================================================
        //region //  Signal.MAN.PARK_BREAK
        //endregion //===================================================
        public static class ParkBrake extends Signal {
            public static final EnumSignal Id = EnumSignal.MAN_PARK_BRK;
            public final Boolean isApplied;
            public ParkBrake(JSONObject json2) throws JSONException {
                // Integer flag under "pBrk"; negative means unknown, any positive means true.
                isApplied = BoolCodec.intToBoolean(json2.getInt("pBrk"));
            }
            @Override public final JSONObject toJson2() throws JSONException {
                JSONObject json2 = new JSONObject();
                json2.put("pBrk", BoolCodec.booleanToInt(isApplied));
                return json2;
            }
            @Override public EnumSignal getId() {
                return Id;
            }
        }

        //region //====================================================
        //region //  Signal.MAN.CRUISE_CONTROL
        //endregion //===================================================
        public static class CruiseControl extends Signal{
            public static final EnumSignal Id = EnumSignal.MAN_CRZ_CTRL;
            public final Integer value;
            public CruiseControl(JSONObject json2) throws JSONException {
                // -1 means unknown and becomes null; any other integer, including 0, is kept.
                value = IntCodec.intOrNullIf(json2.getInt("crz"),-1);
            }
            @Override public final JSONObject toJson2() throws JSONException {
                JSONObject json2 = new JSONObject();
                json2.put("crz", IntCodec.unboxIntOr(value, -1));
                return json2;
            }
            @Override public EnumSignal getId() {
                return Id;
            }
        }

        //region //====================================================
        //region //  Signal.MAN.HAZARD
        //endregion //===================================================
        public static class Hazard extends Signal{
            public static final EnumSignal Id = EnumSignal.MAN_HAZ_CTRL;
            public final Boolean isActive;
            public Hazard(JSONObject json2) throws JSONException {
                // Integer flag under "haz"; negative means unknown.
                isActive = BoolCodec.intToBoolean(json2.getInt("haz"));
            }
            @Override public final JSONObject toJson2() throws JSONException {
                JSONObject json2 = new JSONObject();
                json2.put("haz", BoolCodec.booleanToInt(isActive) );
                return json2;
            }
            @Override public EnumSignal getId() {
                return Id;
            }
        }

        //region //====================================================
        //region //  Signal.MAN.IGNITION_SWITCH
        //endregion //===================================================
        public static class IgnitionSwitch extends Signal{
            public static final EnumSignal Id = EnumSignal.MAN_IGN_CTRL;
            public enum EnumIgnitionState{OFF, ACC, ON, START}
            /**
             * Flag from the integer "key" field, null when negative.
             */
            public final Boolean key;
            public final EnumIgnitionState state;
            public IgnitionSwitch(JSONObject json2) throws JSONException {
                key = BoolCodec.intToBoolean(json2.getInt("key"));
                // Lenient parse: an unknown label such as "INVAL" gives null rather than throwing,
                // and toJson2 writes null back as "INVAL", so that marker round-trips.
                state=parseEnum(EnumIgnitionState.class,json2.getString("ign"));
            }
            @Override public final JSONObject toJson2() throws JSONException {
                JSONObject json2 = new JSONObject();
                json2.put("key", BoolCodec.booleanToInt(key));
                json2.put("ign", (state==null)?"INVAL":state.name());
                return json2;
            }
            @Override public EnumSignal getId() {
                return Id;
            }
        }

        //region //====================================================
        //region //  Signal.MAN.TURN_CONTROL
        //endregion //===================================================
        public static class TurnControl extends Signal {
            public static final EnumSignal Id = EnumSignal.MAN_TURN_CTRL;
            public enum EnumTurnState{L, N, R}
            public final EnumTurnState state;
            public TurnControl(JSONObject json2) throws JSONException {
                // Strict parse: "sigLgt" must be exactly L, N or R, otherwise
                // IllegalArgumentException is thrown.
                state = EnumTurnState.valueOf(json2.getString("sigLgt"));
            }
            @Override public final JSONObject toJson2() throws JSONException {
                JSONObject json2 = new JSONObject();
                // state is always set by the constructor, so it is written without a null marker.
                json2.put("sigLgt", state.name());
                return json2;
            }
            @Override public EnumSignal getId() {
                return Id;
            }
        }

        //region //====================================================
        //region //  Signal.MAN.WIPER_CONTROL
        //endregion //===================================================
        public static class WiperControl extends Signal {
            public static final EnumSignal Id = EnumSignal.MAN_WIPE_CTRL;
            public enum EnumWipeState{ NONE, INTVL, LOW, HIGH, MIST }
            /**
             * Pairs a wiper mode with its "intvl" number; both are fixed at construction.
             */
            public static class WiperState{
                public final EnumWipeState state;
                public final int intvl;
                public WiperState(EnumWipeState s, int i){
                    state = s;
                    intvl = i;
                }
            }

            /**
             * Each side is null when its "stat" label is not a known EnumWipeState.
             */
            public final WiperState front, rear;

            /**
             * Reads "stat" first and returns null before touching "intvl", so an unknown stat
             * without an "intvl" key still parses, while a known stat requires "intvl".
             */
            public static WiperState parseWiperState(JSONObject json5) throws JSONException {
                EnumWipeState state = parseEnum(EnumWipeState.class, json5.getString("stat"));
                if(state == null) return null;
                return  new WiperState(state, json5.getInt("intvl"));
            }
            public WiperControl(JSONObject json2) throws JSONException {
                // The "wipe" array holds the front wiper at index 0 and the rear at index 1; both
                // objects are required.
                JSONArray json7 = json2.getJSONArray("wipe");
                front = parseWiperState(json7.getJSONObject(0));
                rear = parseWiperState(json7.getJSONObject(1));
            }

            /**
             * Null writes {"stat":"INVAL","intvl":1}; on reading back "INVAL" is not a constant,
             * so the result is null again and the 1 is ignored.
             */
            public static JSONObject wiperStateToJson(WiperState wiperState) throws JSONException {
                JSONObject json5 = new JSONObject();
                if(wiperState == null){
                    json5.put("stat", "INVAL");
                    json5.put("intvl", 1);
                }else{
                    json5.put("stat", wiperState.state.name());
                    json5.put("intvl", wiperState.intvl);
                }
                return json5;
            }
            @Override public final JSONObject toJson2() throws JSONException {
                JSONArray json7 = new JSONArray();
                json7.put( wiperStateToJson(front) );
                json7.put( wiperStateToJson(rear) );

                JSONObject json2 = new JSONObject();
                json2.put("wipe", json7);
                return json2;
            }
            @Override public EnumSignal getId() {
                return Id;
            }
        }

        //region //====================================================
        //region //  Signal.MAN.LAMP_CONTROL
        //endregion //===================================================
        public static class LampSwitch extends Signal{
            public static final EnumSignal Id = EnumSignal.MAN_LAMP_CTRL;
            public enum EnumHeadLampState{ NONE, LOW, HIGH }
            public final EnumHeadLampState headLamp;
            public final Boolean fogLampFront, fogLampRear;
            public LampSwitch(JSONObject json2) throws JSONException {
                // Lenient parse of "headlamp": unknown labels become null and are written back as
                // "INVAL".
                headLamp = parseEnum(EnumHeadLampState.class,json2.getString("headlamp"));
                // "foglamp" is a two-element integer array, front at index 0 and rear at index 1.
                JSONArray foglamp = json2.getJSONArray("foglamp");
                fogLampFront = BoolCodec.intToBoolean(foglamp.getInt(0));
                fogLampRear = BoolCodec.intToBoolean(foglamp.getInt(1));
            }
            @Override public final JSONObject toJson2() throws JSONException {
                JSONObject json2 = new JSONObject();
                json2.put("headlamp",(headLamp==null)? "INVAL" : headLamp.name());
                JSONArray fog = new JSONArray();
                fog.put(BoolCodec.booleanToInt(fogLampFront));
                fog.put(BoolCodec.booleanToInt(fogLampRear));
                json2.put("foglamp",fog);
                return json2;
            }
            @Override public EnumSignal getId() {
                return Id;
            }
        }

        //region //====================================================
        //region //  Signal.MAN.DIMMER
        //endregion //===================================================
        public static class Dimmer extends Signal implements MAN_Setting{
            public static final EnumSignal Id = EnumSignal.MAN_DIMMER;
            /**
             * Mutable level; null when the wire carried -1.
             */
            public Integer value;
            /**
             * Builds a setting from code; passing -1 stores -1 rather than null, and toJson2
             * writes -1 in both cases.
             */
            public Dimmer(int value){
                this.value = Integer.valueOf(value);
            }
            public Dimmer(JSONObject json2) throws JSONException {
                value = IntCodec.intOrNullIf(json2.getInt("dimmer"),-1);
            }
            @Override public final JSONObject toJson2() throws JSONException {
                JSONObject json2 = new JSONObject();
                json2.put("dimmer",IntCodec.unboxIntOr(value,-1));
                return json2;
            }
            @Override public EnumSignal getId() {
                return Id;
            }
        }

        //region //====================================================
        //region //  Signal.MAN.CRUISE_CONTROL2
        //endregion //===================================================
        public static class CruiseControl2 extends Signal implements MAN_Setting{
            public static final EnumSignal Id = EnumSignal.MAN_CRZ_CTRL2;
            /**
             * Demand and limit speeds, each null when the wire carried -1; mutable for code-built
             * settings.
             */
            public Integer demandSpd, limitSpd;
            /**
             * Sets only demandSpd; limitSpd stays null and is written as -1.
             */
            public CruiseControl2(int spd){
                demandSpd = Integer.valueOf(spd);
            }
            public CruiseControl2(JSONObject json2) throws JSONException {
                // Both speeds sit in the nested "cruiseCtrl" object and both keys are required.
                JSONObject json5 = json2.getJSONObject("cruiseCtrl");
                demandSpd = IntCodec.intOrNullIf(json5.getInt("demandSpd"), -1);
                limitSpd = IntCodec.intOrNullIf(json5.getInt("limitSpd"),-1);
            }
            @Override public final JSONObject toJson2() throws JSONException {
                JSONObject json5 = new JSONObject();
                json5.put("demandSpd", IntCodec.unboxIntOr(demandSpd, -1));
                json5.put("limitSpd", IntCodec.unboxIntOr(limitSpd, -1));

                JSONObject json2 = new JSONObject();
                json2.put("cruiseCtrl", json5);
                return json2;
            }
            @Override public EnumSignal getId() {
                return Id;
            }
        }

        //region //====================================================
        //region //  Signal.MAN.TURN_CONTROL2
        //endregion //===================================================
        public static class TurnControl2 extends Signal {
            public static final EnumSignal Id = EnumSignal.MAN_TURN_CTRL2;
            public enum EnumTurnMode{ MODE1, MODE2 }
            public enum EnumTurnState{ L, N, R }
            public final EnumTurnState state;
            public final EnumTurnMode mode;
            public TurnControl2(JSONObject json2) throws JSONException {
                JSONObject json5 = json2.getJSONObject("turnCtrl");
                // valueOf is strict here, so an unknown "selected" label throws
                // IllegalArgumentException.
                EnumTurnState state = EnumTurnState.valueOf(json5.getString("selected"));
                this.state = (state == null)? EnumTurnState.N : state;

                // mode is parsed leniently; an unknown label gives null, written back as "INVL".
                // This class uses "INVL" where GearCtrl and IgnitionSwitch use "INVAL"; either
                // marker reads back as null.
                mode = parseEnum(EnumTurnMode.class,json5.getString("mode"));
            }
            @Override public final JSONObject toJson2() throws JSONException {
                JSONObject json5 = new JSONObject();
                json5.put("selected", state.name());
                json5.put("mode", (mode==null)? "INVL" : mode.name());
                JSONObject json2 = new JSONObject();
                json2.put("turnCtrl", json5);
                return json2;
            }
            @Override public EnumSignal getId() {
                return Id;
            }
        }

        //region //====================================================
        //region //  Signal.MAN.EXT_LAMP
        //endregion //===================================================
        public static class ExteriorLamp extends Signal {
            public static final EnumSignal Id = EnumSignal.MAN_EXT_LAMP;
            public enum EnumHeadLampSelected{ OFF, ON, AUTO }
            public enum EnumHeadLampValue{ NONE, LOW, HIGH }
            /**
             * Selected mode, lamp level and angle of the headlamp; the constructor maps an angle
             * of -1 to null.
             */
            public static class HeadLamp{
                public final EnumHeadLampSelected
                        selected;
                public final EnumHeadLampValue
                        value;
                public final Integer
                        angle;
                public HeadLamp(EnumHeadLampSelected s, EnumHeadLampValue v, int a){
                    selected = s;
                    value = v;
                    // An angle of 15 is stored as 15 and -1 as null; toJson2 writes null back as
                    // -1.
                    angle = IntCodec.intOrNullIf(a, -1);
                }
            }

            /**
             * Null when the "selected" label is unknown; the other headlamp keys are then not
             * read.
             */
            public final HeadLamp headLamp;
            public final Boolean fogLampFront, fogLampRear;
            public final Boolean daytimeLamp;

            public ExteriorLamp(JSONObject json2) throws JSONException {
                JSONObject hl = json2.getJSONObject("headLamp");
                // The lenient parse of "selected" decides whether a HeadLamp is built at all.
                EnumHeadLampSelected hls = parseEnum(EnumHeadLampSelected.class,hl.getString("selected"));
                if(hls == null){
                    headLamp = null;
                }else{
                    // value is parsed strictly, so once selected is known an unknown "value" label
                    // throws IllegalArgumentException; "angle" is required as well.
                    EnumHeadLampValue hlv = EnumHeadLampValue.valueOf(hl.getString("value"));
                    headLamp = new HeadLamp(
                            hls,
                            (hlv == null)? EnumHeadLampValue.NONE : hlv,
                            hl.getInt("angle")
                    );
                }

                // Two-element integer array, front at index 0 and rear at index 1; "daytimeLamp"
                // is a separate integer flag.
                JSONArray fv = json2.getJSONArray("fogLamp");
                fogLampFront = BoolCodec.intToBoolean(fv.getInt(0));
                fogLampRear  = BoolCodec.intToBoolean(fv.getInt(1));
                daytimeLamp = BoolCodec.intToBoolean(json2.getInt("daytimeLamp"));
            }

            @Override public final JSONObject toJson2() throws JSONException {
                // Builds the headLamp object; a null headLamp writes selected "INVL", value NONE
                // and angle -1, which reads back as a null headLamp because "INVL" is not a
                // selected constant.
                JSONObject empty = new JSONObject();
                if(headLamp==null){
                    empty.put("selected", "INVL");
                    empty.put("value",EnumHeadLampValue.NONE.name());
                    empty.put("angle", -1);
                }else{
                    empty.put("selected", headLamp.selected.name());
                    empty.put("value", headLamp.value.name());
                    empty.put("angle", IntCodec.unboxIntOr(headLamp.angle,-1));
                }

                JSONObject json2 = new JSONObject();
                json2.put("headLamp", empty);

                JSONArray fv = new JSONArray();
                fv.put(BoolCodec.booleanToInt(fogLampFront));
                fv.put(BoolCodec.booleanToInt(fogLampRear));

                json2.put("fogLamp",fv);
                json2.put("daytimeLamp",BoolCodec.booleanToInt(daytimeLamp));
                return json2;
            }
            @Override public EnumSignal getId() {
                return Id;
            }
        }

        //region //====================================================
        //region //  Signal.MAN.INT_LAMP
        //endregion //===================================================
        public static class InteriorLamp extends Signal{
            public static final EnumSignal Id = EnumSignal.MAN_INT_LAMP;
            public enum EnumIlluminateState{ OFF, ON, AUTO }
            /**
             * Selected mode plus a primitive on/off value, so the value itself can never be null.
             */
            public static class Illuminate{
                public final EnumIlluminateState
                        selected;
                public final boolean
                        value;
                public Illuminate(EnumIlluminateState s, boolean v){
                    selected = s;
                    value = v;
                }
            }

            /**
             * Null when the "selected" label inside "illu" is unknown.
             */
            public final Illuminate illuminate;
            public final Boolean deco, read;

            public InteriorLamp(JSONObject json2) throws JSONException {
                JSONObject json5 = json2.getJSONObject("intLamp");
                JSONObject illu = json5.getJSONObject("illu");
                EnumIlluminateState selected = parseEnum(EnumIlluminateState.class, illu.getString("selected"));

                // When selected is known, "value" must be exactly "ON" or "OFF": any other string
                // leaves stringToBoolean returning null, and unboxing it with booleanValue throws
                // NullPointerException.
                illuminate = (selected == null) ? null :
                        new Illuminate(
                                selected,
                                BoolCodec.stringToBoolean( illu.getString("value") ).booleanValue()
                        );

                // "deco" and "read" use the string form: "ON" is true, "OFF" false, anything else
                // null.
                deco = BoolCodec.stringToBoolean( json5.getString("deco") );
                read = BoolCodec.stringToBoolean( json5.getString("read") );
            }

            @Override public final JSONObject toJson2() throws JSONException {
                JSONObject json5 = new JSONObject();
                // booleanToString writes null as "INVL", which stringToBoolean reads back as null.
                json5.put("deco", BoolCodec.booleanToString(deco));
                json5.put("read", BoolCodec.booleanToString(read));

                JSONObject illu = new JSONObject();
                // A null illuminate writes selected "INVL" with value "OFF"; reading it back
                // yields null because "INVL" is not a constant, and the "OFF" is then ignored.
                if(illuminate == null){
                    illu.put("selected","INVL");
                    illu.put("value",BoolCodec.booleanToString(false));
                }else{
                    illu.put("selected", illuminate.selected.name());
                    illu.put("value", BoolCodec.booleanToString(illuminate.value));
                }

                json5.put("illu", illu);
                JSONObject json2 = new JSONObject();
                json2.put("intLamp",json5);
                return json2;
            }
            @Override public EnumSignal getId() {
                return Id;
            }
        }

        //region //====================================================
        //region //  Signal.MAN.GEAR_CONTROL2
        //endregion //===================================================
        public static class GearCtrl2 extends Signal implements MAN_Setting{
            public static final EnumSignal Id = EnumSignal.MAN_GEAR_CTRL2;
            public enum EnumType{ LEVER, KNOB }
            public enum EnumSelected{ P, R, N, D, E }
            public enum EnumValue{ P, R, N, L1, D1, D2, D3, D4, D5, D6, D7 }
            /**
             * Mutable so code can assemble a gear setting after the no-argument constructor.
             */
            public EnumType type;
            public EnumSelected selected;
            public EnumValue value;

            /**
             * Code-built settings default to LEVER, with selected and value left null and written
             * as "INVAL".
             */
            public GearCtrl2(){ type = EnumType.LEVER; }
            public GearCtrl2(JSONObject json2) throws JSONException {
                JSONObject json5 = json2.getJSONObject("gear");
                // type is strict and throws on an unknown label, while selected and value are
                // lenient and fall back to null.
                type = EnumType.valueOf(json5.getString("type"));
                selected = parseEnum(EnumSelected.class, json5.getString("selected"));
                value = parseEnum(EnumValue.class,json5.getString("value"));
            }
            @Override public final JSONObject toJson2() throws JSONException {
                JSONObject json5 = new JSONObject();
                // A null type, which only code assignment can produce, is written as LEVER rather
                // than a marker.
                json5.put("type", (type ==null)?EnumType.LEVER.name(): type.name() );
                json5.put("selected", (selected ==null)? "INVAL":selected.name() );
                json5.put("value", (value ==null)? "INVAL":value.name() );
                JSONObject json2 = new JSONObject();
                json2.put("gear", json5);
                return json2;
            }
            @Override public EnumSignal getId() {
                return Id;
            }
        }

        //region //====================================================
        //region //  Signal.MAN.PARK_BREAK2
        //endregion //===================================================
        public static class ParkBrake2 extends Signal{
            public static final EnumSignal Id = EnumSignal.MAN_PARK_BRK2;
            public enum EnumType{ HAND, ELECTRIC }
            public enum EnumSelected{ RELEASE, HOLD, AUTOHOLD }
            public enum EnumValue{ RELEASE, HOLD }
            public final EnumType type;
            public final EnumSelected selected;
            public final EnumValue value;

            /**
             * All three labels are parsed strictly; any unknown one throws
             * IllegalArgumentException, so every field is set after construction and toJson2 needs
             * no markers. value accepts only RELEASE or HOLD even though selected also allows
             * AUTOHOLD.
             */
            public ParkBrake2(JSONObject json2) throws JSONException {
                JSONObject json5 = json2.getJSONObject("pBrk");
                type = EnumType.valueOf(json5.getString("type"));
                selected = EnumSelected.valueOf(json5.getString("selected"));
                value = EnumValue.valueOf(json5.getString("value"));
            }
            @Override public final JSONObject toJson2() throws JSONException {
                JSONObject json5 = new JSONObject();
                json5.put("type", type.name());
                json5.put("selected", selected.name());
                json5.put("value", value.name());

                JSONObject json2 = new JSONObject();
                json2.put("pBrk", json5);
                return json2;
            }
            @Override public EnumSignal getId() {
                return Id;
            }
        }

        //region //====================================================
        //region //  Signal.MAN.POWER_SEAT
        //endregion //===================================================
        public static final class PowerSeat extends Signal implements MAN_Setting{
            public static final EnumSignal Id = EnumSignal.MAN_POWER_SEAT;
            public static final class State{
                /**
                 * Per-seat heat and fan flags, null when the wire value was negative.
                 */
                public Boolean
                        heat, fan;
                /**
                 * Four position values, each null when the wire carried -1.
                 */
                public Integer
                        forward, pitch, tilt, lumbar;
                /**
                 * All fields start null, which toJson7 writes as -1.
                 */
                public State(){}
                /**
                 * All six keys are required; a missing one makes getInt throw JSONException.
                 */
                public State(JSONObject json5) throws JSONException {
                    heat    = BoolCodec.intToBoolean(json5.getInt("heat"));
                    fan     = BoolCodec.intToBoolean(json5.getInt("fan"));
                    forward = IntCodec.intOrNullIf(json5.getInt("forward"),-1);
                    pitch   = IntCodec.intOrNullIf(json5.getInt("pitch"),-1);
                    tilt    = IntCodec.intOrNullIf(json5.getInt("tilt"),-1);
                    lumbar  = IntCodec.intOrNullIf(json5.getInt("lumbar"),-1);
                }
                /**
                 * Writes all six keys, so its output has the shape the JSON constructor requires.
                 */
                public final JSONObject toJson7() throws JSONException {
                    JSONObject object = new JSONObject();
                    object.put("heat", BoolCodec.booleanToInt(heat));
                    object.put("fan", BoolCodec.booleanToInt(fan));
                    object.put("forward", IntCodec.unboxIntOr(forward, -1));
                    object.put("pitch", IntCodec.unboxIntOr(pitch, -1));
                    object.put("tilt", IntCodec.unboxIntOr(tilt, -1));
                    object.put("lumbar", IntCodec.unboxIntOr(lumbar, -1));
                    return object;
                }
            }

            /**
             * pilot is index 0 and copilot index 1 in the "powerSeat" array.
             */
            public final State
                    pilot, copilot;
            public PowerSeat(JSONObject json2) throws JSONException {
                JSONArray json7 = json2.getJSONArray("powerSeat");
                pilot = new State(json7.getJSONObject(0));
                copilot = new State(json7.getJSONObject(1));
            }
            /**
             * Creates two empty states, so toJson2 never meets a null seat after this constructor.
             */
            public PowerSeat(){
                pilot   = new State();
                copilot = new State();
            }
            @Override public final JSONObject toJson2() throws JSONException {
                JSONArray json7 = new JSONArray();
                json7.put(pilot.toJson7());
                json7.put(copilot.toJson7());

                JSONObject json2 = new JSONObject();
                json2.put("powerSeat", json7);
                return json2;
            }
            @Override public final EnumSignal getId() {
                return Id;
            }
        }

        //region //====================================================
        //region //  Signal.MAN.SUSPENSION
        //endregion //===================================================
        public static final class Suspension extends Signal implements MAN_Setting{
            public static final EnumSignal Id = EnumSignal.MAN_SUSPENSION;
            public enum EnumMode{ SOFT, NORMAL, HARD }
            public EnumMode mode;
            public Suspension(JSONObject json2) throws JSONException {
                // Lenient parse of "suspension.mode": an unknown label gives null, written back as
                // "INVL".
                mode = parseEnum(EnumMode.class,json2.getJSONObject("suspension").getString("mode"));
            }
            /**
             * Leaves mode null until code sets it.
             */
            public Suspension(){}
            @Override public final JSONObject toJson2() throws JSONException {
                JSONObject json3 = new JSONObject();
                json3.put("mode",(mode==null)?"INVL":mode.name());
                JSONObject json2 = new JSONObject();
                json2.put("suspension",json3);
                return json2;
            }
            @Override public final EnumSignal getId() {
                return Id;
            }
        }

        //region //====================================================
        //region //  Signal.MAN.TRANSMISSION
        //endregion //===================================================
        public static final class Transmission extends Signal implements MAN_Setting{
            public static final EnumSignal Id = EnumSignal.MAN_TRANSMISSION;
            public enum EnumMode{ NORMAL, SPORT, SNOW, ECO }
            public EnumMode mode;
            public Transmission(JSONObject json2) throws JSONException {
                // Lenient parse of "transmission.mode", with the same null and "INVL" handling as
                // Suspension.
                mode = parseEnum(EnumMode.class,json2.getJSONObject("transmission").getString("mode"));
            }
            /**
             * Leaves mode null until code sets it.
             */
            public Transmission(){}
            @Override public final JSONObject toJson2() throws JSONException {
                JSONObject json3 = new JSONObject();
                json3.put("mode",(mode== null)?"INVL":mode.name());
                JSONObject json2 = new JSONObject();
                json2.put("transmission",json3);
                return json2;
            }
            @Override public final EnumSignal getId() {
                return Id;
            }
        }

        //region //====================================================
        //region //  Signal.MAN.START_STOP_SYSTEM
        //endregion //===================================================
        public static final class StartStopSystem extends Signal{
            public static final EnumSignal Id = EnumSignal.MAN_START_STOP;
            /**
             * Lenient flag: null when "selected" is neither "ON" nor "OFF".
             */
            public final Boolean selected;
            public final boolean value;
            public StartStopSystem(JSONObject json2) throws JSONException {
                JSONObject json5 = json2.getJSONObject("startStop");
                selected = BoolCodec.stringToBoolean(json5.getString("selected"));
                // value is a primitive boolean, so "value" must be "ON" or "OFF"; any other string
                // makes stringToBoolean return null and the unboxing throws NullPointerException.
                value = BoolCodec.stringToBoolean(json5.getString("value"));
            }
            @Override public final JSONObject toJson2() throws JSONException {
                JSONObject json5 = new JSONObject();
                json5.put("selected", BoolCodec.booleanToString(selected));
                // The primitive is boxed for booleanToString, so value is only ever written as
                // "ON" or "OFF", while selected may also be "INVL".
                json5.put("value", BoolCodec.booleanToString(value));

                JSONObject json2 = new JSONObject();
                json2.put("startStop", json5);
                return json2;
            }
            @Override public final EnumSignal getId() {
                return Id;
            }
        }

        //region //====================================================
        //region //  Signal.MAN.DVB
        //endregion //===================================================
        public static final class DigitalVideoBroadcast extends Signal{
            public static final EnumSignal Id = EnumSignal.MAN_DVB;
            public enum EnumExist{NONE, EQUIPPED, CONTROLLABLE}
            public final EnumExist exist;
            public DigitalVideoBroadcast(JSONObject json2) throws JSONException {
                // Lenient parse of "dvb.exist"; an unknown label gives null, written back as
                // "INVL".
                exist = parseEnum(EnumExist.class, json2.getJSONObject("dvb").getString("exist"));
            }
            @Override public final JSONObject toJson2() throws JSONException {
                JSONObject json3 = new JSONObject();
                json3.put("exist", (exist==null)?"INVL":exist.name());
                JSONObject json2 = new JSONObject();
                json2.put("dvb",json3);
                return json2;
            }
            @Override public final EnumSignal getId() {
                return Id;
            }
        }

    }

    //region //====================================================
    //region //  Signal.NAVIGATION
    //endregion //===================================================
    public static final class Navigation{
        //region //====================================================
        //region //  Signal.NAVIGATION.CURRENT_INFO
        //endregion //===================================================
        public static final class CurrentInfo extends Signal{
            public static final EnumSignal Id = EnumSignal.NAVI_CURR;
            /**
             * Coordinates, null only for their own sentinels.
             */
            public final Double
                    lat, lng;
            public final Integer
                    alt, heading, speed;
            public final JSONObject road;
            public CurrentInfo(JSONObject json2) throws JSONException {
                // lat is null only when exactly -91.0 and lng only when exactly -181.0; every
                // other value is kept as given, without a range check.
                lat = DoubleCodec.doubleOrNullIf(json2.getDouble("lat"), -91.0);
                lng = DoubleCodec.doubleOrNullIf(json2.getDouble("lng"), -181.0);
                // alt uses -9999 as its unknown marker; heading and speed use -1.
                alt = IntCodec.intOrNullIf(json2.getInt("alt"), -9999);
                heading = IntCodec.intOrNullIf(json2.getInt("heading"), -1);
                speed = IntCodec.intOrNullIf(json2.getInt("speed"), -1);
                // The "road" object is kept as a JSONObject without interpretation and put back
                // under "road"; the key is required on input.
                road = json2.getJSONObject("road");
            }
            @Override public final JSONObject toJson2() throws JSONException {
                JSONObject json2 = new JSONObject();
                // Null fields are written back with the same sentinels the constructor tests, so
                // the numbers round-trip.
                json2.put("lat", DoubleCodec.unboxDoubleOr(lat,-91.0));
                json2.put("lng", DoubleCodec.unboxDoubleOr(lng,-181.0));
                json2.put("alt", IntCodec.unboxIntOr(alt,-9999));
                json2.put("heading", IntCodec.unboxIntOr(heading,-1));
                json2.put("speed", IntCodec.unboxIntOr(speed,-1));
                json2.put("road", road);
                return json2;
            }
            @Override public final EnumSignal getId() {
                return Id;
            }
        }

        //region //====================================================
        //region //  Signal.NAVIGATION.DESTINATION_INFO
        //endregion //===================================================
        public static final class DestInfo extends Signal{
            public static final EnumSignal Id = EnumSignal.NAVI_DEST;
            /**
             * Primitive coordinates with no unknown marker; every key is required.
             */
            public final double
                    lat, lng;
            public final String
                    destTag;
            public DestInfo(JSONObject json2) throws JSONException {
                lat = json2.getDouble("lat");
                lng = json2.getDouble("lng");
                destTag = json2.getString("destTag");
            }
            @Override public final JSONObject toJson2() throws JSONException {
                JSONObject json2 = new JSONObject();
                json2.put("lat", lat);
                json2.put("lng", lng);
                json2.put("destTag", destTag);
                return json2;
            }
            @Override public final EnumSignal getId() {
                return Id;
            }
        }

        //region //====================================================
        //region //  Signal.NAVIGATION.LBS_WARNING
        //endregion //===================================================
        public static final class LbsWarning extends Signal{
            public static final EnumSignal Id = EnumSignal.NAVI_LBS_WARN;
            public enum EnumType{ SCHOOL, HOSPITAL }
            public final Boolean isActive;
            public final EnumType type;
            public LbsWarning(JSONObject json2) throws JSONException {
                // stringToBoolean gives null for anything but "ON" or "OFF"; toJson2 writes such a
                // null as "INVALID", which reads back as null too.
                isActive = BoolCodec.stringToBoolean(json2.getString("lbs-warn"));
                // type is strict: only SCHOOL or HOSPITAL parses, anything else throws
                // IllegalArgumentException.
                type = EnumType.valueOf(json2.getString("type"));
            }
            @Override public final JSONObject toJson2() throws JSONException {
                JSONObject json2 = new JSONObject();
                json2.put("lbs-warn", (isActive==null)? "INVALID" : BoolCodec.booleanToString(isActive));
                json2.put("type", type.name());
                return json2;
            }
            @Override public final EnumSignal getId() {
                return Id;
            }
        }

        //region //====================================================
        //region //  Signal.NAVIGATION.SYS_STATUS
        //endregion //===================================================
        public static final class SystemStatus extends Signal{
            public static final EnumSignal Id = EnumSignal.NAVI_SYS_STAT;
            public enum EnumStatus{ NA, ROUTING, IDLE, CALC }
            public final EnumStatus status;
            public SystemStatus(JSONObject json2) throws JSONException {
                // Strict parse of "sys"; an unknown status throws, so status is set after
                // construction.
                status = EnumStatus.valueOf(json2.getString("sys"));
            }
            @Override public final JSONObject toJson2() throws JSONException {
                JSONObject json2 = new JSONObject();
                json2.put("sys", status.name());
                return json2;
            }
            @Override public final EnumSignal getId() {
                return Id;
            }
        }


    }

    //region //====================================================
    //region //  Signal.PERFORMANCE
    //endregion //===================================================
    public static final class Performace{
        //region //====================================================
        //region //  Signal.PERFORMANCE.OIL_PRESSURE
        //endregion //===================================================
        public static final class OilPress extends Signal {
            public static final EnumSignal Id = EnumSignal.PERF_OIL_PRESS;
            public final Double value;
            public OilPress(JSONObject json2) throws JSONException {
                // -1.0 on the wire becomes null, and unboxDouble writes null back as -1.0.
                value = DoubleCodec.doubleOrNull(json2.getDouble("oilPress"));
            }
            @Override public final JSONObject toJson2() throws JSONException {
                JSONObject json2 = new JSONObject();
                json2.put("oilPress",DoubleCodec.unboxDouble(value));
                return json2;
            }
            @Override public final EnumSignal getId() {
                return Id;
            }
        }

        //region //====================================================
        //region //  Signal.PERFORMANCE.OIL_TEMP
        //endregion //===================================================
        public static final class OilTemp extends Signal{
            public static final EnumSignal Id = EnumSignal.PERF_OIL_TEMP;
            public final Integer value;
            public OilTemp(JSONObject json2) throws JSONException {
                // -274 is the unknown marker, the same one vehicle Temperature uses; OilTemp and
                // RadiatorTemp both use the key "temp".
                value = IntCodec.intOrNullIf(json2.getInt("temp"),-274);
            }
            @Override public final JSONObject toJson2() throws JSONException {
                JSONObject json2 = new JSONObject();
                json2.put("temp",IntCodec.unboxIntOr(value,-274));
                return json2;
            }
            @Override public final EnumSignal getId() {
                return Id;
            }
        }

        //region //====================================================
        //region //  Signal.PERFORMANCE.RADIATOR_TEMP
        //endregion //===================================================
        public static final class RadiatorTemp extends Signal{
            public static final EnumSignal Id = EnumSignal.PERF_RAD_TEMP;
            public final Integer value;
            public RadiatorTemp(JSONObject json2) throws JSONException {
                // Same -274 rule as OilTemp under the same "temp" key.
                value = IntCodec.intOrNullIf(json2.getInt("temp"),-274);
            }
            @Override public final JSONObject toJson2() throws JSONException {
                JSONObject json2 = new JSONObject();
                json2.put("temp",IntCodec.unboxIntOr(value,-274));
                return json2;
            }
            @Override public final EnumSignal getId() {
                return Id;
            }
        }

        //region //====================================================
        //region //  Signal.PERFORMANCE.TURBO_PRESSURE
        //endregion //===================================================
        public static final class TurboPress extends Signal {
            public static final EnumSignal Id = EnumSignal.PERF_TURBO_PRESS;
            public final Double value;
            public TurboPress(JSONObject json2) throws JSONException {
                // Uses -274.0 as its unknown marker instead of the -1.0 that doubleOrNull assumes,
                // so both directions name the sentinel explicitly.
                value = DoubleCodec.doubleOrNullIf(json2.getDouble("turboPress"), -274.0);
            }
            @Override public final JSONObject toJson2() throws JSONException {
                JSONObject json2 = new JSONObject();
                json2.put("turboPress",DoubleCodec.unboxDoubleOr(value,-274.0));
                return json2;
            }
            @Override public final EnumSignal getId() {
                return Id;
            }
        }

        //region //====================================================
        //region //  Signal.PERFORMANCE.BATTERY_VOLTAGE
        //endregion //===================================================
        public static final class BattVoltage extends Signal {
            public static final EnumSignal Id = EnumSignal.PERF_BATT_VOL;
            public final Double value;
            public BattVoltage(JSONObject json2) throws JSONException {
                // -1.0 becomes null; any other reading is kept.
                value = DoubleCodec.doubleOrNull(json2.getDouble("voltage"));
            }
            @Override public final JSONObject toJson2() throws JSONException {
                JSONObject json2 = new JSONObject();
                json2.put("voltage",DoubleCodec.unboxDouble(value));
                return json2;
            }
            @Override public final EnumSignal getId() {
                return Id;
            }
        }

        //region //====================================================
        //region //  Signal.PERFORMANCE.MANIFOLD_PRESSURE
        //endregion //===================================================
        public static final class ManifoldPressure extends Signal {
            public static final EnumSignal Id = EnumSignal.PERF_EX_MFOLD_PRES;
            /**
             * Values from "iMfoldPress" and "eMfoldPress"; each is null for exactly -1.0.
             */
            public final Double iMfold, eMfold;
            public ManifoldPressure(JSONObject json2) throws JSONException {
                iMfold = DoubleCodec.doubleOrNull(json2.getDouble("iMfoldPress"));
                eMfold = DoubleCodec.doubleOrNull(json2.getDouble("eMfoldPress"));
            }
            @Override public final JSONObject toJson2() throws JSONException {
                JSONObject json2 = new JSONObject();
                json2.put("iMfoldPress",DoubleCodec.unboxDouble(iMfold));
                json2.put("eMfoldPress",DoubleCodec.unboxDouble(eMfold));
                return json2;
            }
            @Override public final EnumSignal getId() {
                return Id;
            }
        }

    }

    //region //====================================================
    //region //  Signal.HVAC
    //endregion //===================================================
    public static final class Hvac{
        //region //====================================================
        //region //  Signal.HVAC.MAIN
        //endregion //===================================================
        public static class HvacMain extends Signal implements MAN_Setting{
            public static final EnumSignal Id = EnumSignal.HVAC_MAIN;
            /**
             * Mutable speed and temperature for one fan; both start null.
             */
            public static class Fan{
                public Integer speed;
                public Double temperature;
            }
            public enum EnumAirvent{ OFF, VENT, BL, FOOT, FD, FOG }
            /**
             * Created once per instance and never replaced, so callers change the fans in place.
             */
            public final Fan
                frontFan = new Fan(),
                rearFan = new Fan();
            public EnumAirvent airVent;
            public Boolean powerSwitch;
            public Boolean recirculation;

            /**
             * Leaves every field null; toJson2 then writes the markers used below.
             */
            public HvacMain(){

            }
            public HvacMain(JSONObject json2) throws JSONException {
                // "acPw" is an integer flag and "airvent" a label parsed leniently into null when
                // unknown.
                powerSwitch = BoolCodec.intToBoolean(json2.getInt("acPw"));
                airVent = parseEnum(EnumAirvent.class, json2.getString("airvent"));

                JSONArray fanTemp = json2.getJSONArray("fanTemp");
                // Temperatures are taken as given: the reader maps no sentinel, so a -274.0 read
                // here stays -274.0, while a null written by toJson2 appears as -274.0.
                frontFan.temperature = fanTemp.getDouble(0);
                rearFan.temperature  = fanTemp.getDouble(1);

                JSONArray fanSpeed = json2.getJSONArray("fanSpd");
                // Speeds are likewise stored without a sentinel check, front at index 0 and rear
                // at index 1.
                frontFan.speed = fanSpeed.getInt(0);
                rearFan.speed  = fanSpeed.getInt(1);

                recirculation = BoolCodec.intToBoolean(json2.getInt("rCirc"));
            }
            /**
             * Flat layout with no wrapping key, matching what the constructor reads.
             */
            @Override public final JSONObject toJson2() throws JSONException {
                JSONObject object = new JSONObject();
                object.put("acPw", BoolCodec.booleanToInt(powerSwitch));
                object.put("airvent", (airVent==null) ? "INVAL" : airVent.name());

                JSONArray fanTemp = new JSONArray();
                // A null temperature is written as -274.0 and a null speed as -1.
                fanTemp.put((frontFan.temperature==null)? -274.0 : frontFan.temperature.doubleValue());
                fanTemp.put((rearFan.temperature==null)? -274.0 : rearFan.temperature.doubleValue());
                object.put("fanTemp", fanTemp);

                JSONArray fanSpd= new JSONArray();
                fanSpd.put(IntCodec.unboxIntOr(frontFan.speed,-1));
                fanSpd.put(IntCodec.unboxIntOr(rearFan.speed,-1));
                object.put("fanSpd", fanSpd);

                object.put("rCirc", BoolCodec.booleanToInt(recirculation));
                return object;
            }
            @Override public EnumSignal getId() {
                return Id;
            }
        }
    }

    //region //====================================================
    //region //  Signal.SECURITY
    //endregion //===================================================
    public static final class Security{
        //region //====================================================
        //region //  Signal.SECURITY.SEC_MAIN
        //endregion //===================================================
        public static final class SecurityMain extends Signal{
            public static final EnumSignal Id = EnumSignal.SEC_MAIN;

            public final Boolean isEnabled, isTrigger;
            /**
             * Raw mode number with no unknown marker.
             */
            public final int mode;

            public SecurityMain(JSONObject json2) throws JSONException{
                isEnabled   = BoolCodec.intToBoolean(json2.getInt("secPw"));
                isTrigger   = BoolCodec.intToBoolean(json2.getInt("secTrig"));
                // secMode is copied as read; "secPw" and "secTrig" are integer flags.
                mode        = json2.getInt("secMode");
            }
            @Override public final JSONObject toJson2() throws JSONException {
                JSONObject json2 = new JSONObject();
                json2.put("secPw"  , BoolCodec.booleanToInt(isEnabled));
                json2.put("secTrig", BoolCodec.booleanToInt(isTrigger));
                json2.put("secMode", mode);
                return json2;
            }
            @Override public final EnumSignal getId() {
                return Id;
            }
        }

    }

    //region //====================================================
    //region //  Signal.SAFETY
    //endregion //===================================================
    public static final class Safety{
        //region //====================================================
        //region //  Signal.SAFETY.SAFETY_MAIN
        //endregion //===================================================
        public static final class SafetyMain extends Signal{
            public static final EnumSignal Id = EnumSignal.SAFE_MAIN;
            /**
             * Per-wheel warning flag and pressure from two parallel arrays, "warn" and "pr",
             * indexed front-left, front-right, rear-left, rear-right.
             */
            public static final class TPMS{
                public static final class State{
                    public final Boolean hasWarning;
                    /**
                     * Raw pressure number with no unknown marker.
                     */
                    public final int pressure;
                    public State(Boolean w, int p){
                        hasWarning = w;
                        pressure = p;
                    }
                }
                public final State
                        frontLeft, frontRight,
                        rearLeft, rearRight;
                public TPMS(JSONObject object) throws JSONException {
                    JSONArray warn = object.getJSONArray("warn");
                    JSONArray pressure = object.getJSONArray("pr");
                    frontLeft   = buildWheel(warn, pressure,0);
                    frontRight  = buildWheel(warn, pressure,1);
                    rearLeft    = buildWheel(warn, pressure,2);
                    rearRight   = buildWheel(warn, pressure,3);
                }
                /**
                 * Pairs the same index of both arrays: warn [0,1,0,0] and pr [32,28,33,33] give
                 * front-right = (true, 28). Both arrays need at least four elements.
                 */
                public static State buildWheel(JSONArray warn, JSONArray pressure, int wheel) throws JSONException {
                    return new State(
                            BoolCodec.intToBoolean( warn.getInt(wheel) ),
                            pressure.getInt(wheel)
                    );
                }
                /**
                 * Rebuilds the two parallel arrays in the same wheel order the constructor reads.
                 */
                public final JSONObject toJson() throws JSONException {
                    JSONObject object = new JSONObject();
                    JSONArray warn = new JSONArray();
                    warn.put(BoolCodec.booleanToInt(frontLeft.hasWarning));
                    warn.put(BoolCodec.booleanToInt(frontRight.hasWarning));
                    warn.put(BoolCodec.booleanToInt(rearLeft.hasWarning));
                    warn.put(BoolCodec.booleanToInt(rearRight.hasWarning));
                    object.put("warn",warn);

                    JSONArray pressure = new JSONArray();
                    pressure.put(frontLeft.pressure);
                    pressure.put(frontRight.pressure);
                    pressure.put(rearLeft.pressure);
                    pressure.put(rearRight.pressure);
                    object.put("pr", pressure);
                    return object;
                }
            }

            /**
             * Eight flags, each read from its lowercase key; negative means unknown.
             */
            public final Boolean
                ABS, TCS, srs, batt,
                engOil, brkOil, txFail, engFail;
            /**
             * The field shares its name with the nested TPMS type; in TPMS.toJson() Java resolves
             * the name to this field, while in new TPMS(...) it names the type.
             */
            public final TPMS TPMS;
            public SafetyMain(JSONObject json2) throws JSONException {
                ABS     = BoolCodec.intToBoolean(json2.getInt("abs") );
                TCS     = BoolCodec.intToBoolean(json2.getInt("tcs"));
                srs     = BoolCodec.intToBoolean(json2.getInt("srs"));
                batt    = BoolCodec.intToBoolean(json2.getInt("batt"));
                engOil  = BoolCodec.intToBoolean(json2.getInt("engOil"));
                brkOil  = BoolCodec.intToBoolean(json2.getInt("brkOil"));
                txFail  = BoolCodec.intToBoolean(json2.getInt("txFail"));
                engFail = BoolCodec.intToBoolean(json2.getInt("engFail"));
                TPMS    = new TPMS( json2.getJSONObject("tpms") );
            }
            @Override public final JSONObject toJson2() throws JSONException {
                JSONObject json2 = new JSONObject();
                json2.put("abs",    BoolCodec.booleanToInt(ABS));
                json2.put("tcs",    BoolCodec.booleanToInt(TCS));
                json2.put("srs",    BoolCodec.booleanToInt(srs));
                json2.put("batt",   BoolCodec.booleanToInt(batt));
                json2.put("engOil", BoolCodec.booleanToInt(engOil));
                json2.put("brkOil", BoolCodec.booleanToInt(brkOil));
                json2.put("txFail", BoolCodec.booleanToInt(txFail));
                json2.put("engFail",BoolCodec.booleanToInt(engFail));
                json2.put("tpms",   TPMS.toJson());
                return json2;
            }
            @Override public final EnumSignal getId() {
                return Id;
            }
        }

        //region //====================================================
        //region //  Signal.SAFETY.E_CALL
        //endregion //===================================================
        public static final class E_Call extends Signal{
            public static final EnumSignal Id = EnumSignal.SAFE_ECALL;
            public enum EnumStatus{ OFF, ON, TRIGGERED }
            public final EnumStatus  status;
            public E_Call(JSONObject json2) throws JSONException {
                // Lenient parse of "eCall.status"; unknown gives null, written back as "INVL".
                status = parseEnum(EnumStatus.class, json2.getJSONObject("eCall").getString("status"));
            }
            @Override public final JSONObject toJson2() throws JSONException {
                JSONObject json5 = new JSONObject();
                json5.put("status", (status==null)? "INVL" : status.name());

                JSONObject json2 = new JSONObject();
                json2.put("eCall", json5);
                return json2;
            }
            @Override public final EnumSignal getId() {
                return Id;
            }
        }

        //region //====================================================
        //region //  Signal.SAFETY.AEB
        //endregion //===================================================
        public static final class AutonomousEmergencyBrake extends Signal implements MAN_Setting{
            public static final EnumSignal Id = EnumSignal.SAFE_AEB;
            /**
             * null when "selected" is neither "ON" nor "OFF".
             */
            public final Boolean  isEnabled;
            public final boolean     isActive;
            /**
             * Mutable, so code can set a distance on a setting built with the no-argument
             * constructor.
             */
            public int            engageDistance;
            public AutonomousEmergencyBrake(JSONObject json2) throws JSONException {
                JSONObject json5 = json2.getJSONObject("aeb");
                isEnabled       = BoolCodec.stringToBoolean( json5.getString("selected") );
                // isActive is primitive, so "value" must be exactly "ON" or "OFF"; any other
                // string throws NullPointerException during unboxing.
                isActive        = BoolCodec.stringToBoolean( json5.getString("value") );
                engageDistance  = json5.getInt("engageDistance");
            }
            /**
             * Code-built setting: isEnabled null is written as "INVL", isActive false as "OFF",
             * and engageDistance is 0 unless assigned.
             */
            public AutonomousEmergencyBrake(){
                isEnabled = null;
                isActive = false;
            }
            @Override public final JSONObject toJson2() throws JSONException {
                JSONObject json5 = new JSONObject();
                json5.put("selected"      ,BoolCodec.booleanToString(isEnabled));
                json5.put("value"         ,BoolCodec.booleanToString(isActive));
                json5.put("engageDistance",      engageDistance);

                JSONObject json2 = new JSONObject();
                json2.put("aeb",json5);
                return json2;
            }
            @Override public final EnumSignal getId() {
                return Id;
            }
        }

        //region //====================================================
        //region //  Signal.SAFETY.HDC
        //endregion //===================================================
        public static final class HillDescentControl extends Signal{
            public static final EnumSignal Id = EnumSignal.SAFE_HDC;
            public final Boolean  isEnabled;
            public final boolean     isActive;
            public HillDescentControl(JSONObject json2) throws JSONException{
                JSONObject json5 = json2.getJSONObject("hdc");
                isEnabled   = BoolCodec.stringToBoolean(json5.getString("selected"));
                // Same split as AutonomousEmergencyBrake: "selected" is lenient, while "value"
                // must be "ON" or "OFF" to unbox.
                isActive    = BoolCodec.stringToBoolean(json5.getString("value"));
            }
            @Override public final JSONObject toJson2() throws JSONException{
                JSONObject json5 = new JSONObject();
                json5.put("selected"     ,BoolCodec.booleanToString(isEnabled));
                json5.put("value"        ,BoolCodec.booleanToString(isActive));

                JSONObject json2 = new JSONObject();
                json2.put("hdc",json5);
                return json2;
            }
            @Override public final EnumSignal getId() {
                return Id;
            }
        }

        //region //====================================================
        //region //  Signal.SAFETY.ESC
        //endregion //===================================================
        public static final class ElectronicStability extends Signal {
            public static final EnumSignal Id = EnumSignal.SAFE_ESC;
            public final Boolean  isEnabled;
            public final boolean     isActive;
            public ElectronicStability(JSONObject json2) throws JSONException {
                JSONObject json5 = json2.getJSONObject("esc");
                isEnabled   = BoolCodec.stringToBoolean(json5.getString("selected"));
                // Same rule: "value" must be "ON" or "OFF" because isActive is primitive.
                isActive    = BoolCodec.stringToBoolean(json5.getString("value"));
            }
            @Override public final JSONObject toJson2() throws JSONException{
                JSONObject json5 = new JSONObject();
                json5.put("selected"     ,BoolCodec.booleanToString(isEnabled));
                json5.put("value"        ,BoolCodec.booleanToString(isActive));

                JSONObject json2 = new JSONObject();
                json2.put("esc",json5);
                return json2;
            }
            @Override public final EnumSignal getId() {
                return Id;
            }
        }

        //region //====================================================
        //region //  Signal.SAFETY.DAS
        //endregion //===================================================
        public static final class DriverAssistance extends Signal{
            public static final EnumSignal Id = EnumSignal.SAFE_DAS;
            public final Boolean  isEnabled;
            public final boolean     hasWarning;
            public DriverAssistance(JSONObject json2) throws JSONException{
                JSONObject json5 = json2.getJSONObject("das");
                isEnabled   = BoolCodec.stringToBoolean(json5.getString("selected"));
                // Any "warn" label other than exactly "NONE" counts as a warning; toJson2 writes
                // true as "WARN", so a label such as "LANE" comes back as "WARN".
                hasWarning  = !"NONE".equals(json5.getString("warn"));
            }
            @Override public final JSONObject toJson2() throws JSONException {
                JSONObject json5 = new JSONObject();
                json5.put("selected",BoolCodec.booleanToString(isEnabled));
                json5.put("warn",hasWarning?"WARN":"NONE");

                JSONObject json2 = new JSONObject();
                json2.put("das",json5);
                return json2;
            }
            @Override public final EnumSignal getId() {
                return Id;
            }
        }

        //region //====================================================
        //region //  Signal.SAFETY.SEATBELT
        //endregion //===================================================
        public static final class SeatBelt extends Signal{
            public static final EnumSignal Id = EnumSignal.SAFE_SBELT_STAT;
            /**
             * Fixed seven slots, null for a negative wire value.
             */
            public final Boolean[] status;
            public final Boolean hasWarning;
            public SeatBelt(JSONObject json2) throws JSONException {
                // The "belt" array must have at least seven elements; extra elements are ignored.
                status = new Boolean[7];
                JSONObject json5 = json2.getJSONObject("sBelt");
                hasWarning = BoolCodec.intToBoolean( json5.getInt("warn") );

                JSONArray json7 = json5.getJSONArray("belt");
                for(int i=0; i<status.length; i++) status[i] = BoolCodec.intToBoolean( json7.getInt(i) );
            }
            @Override public final JSONObject toJson2() throws JSONException {
                JSONObject json5 = new JSONObject();
                json5.put("warn",BoolCodec.booleanToInt(hasWarning));

                JSONArray json7 = new JSONArray();
                // Always writes exactly seven entries in the same order.
                for(int i=0; i<status.length; i++) json7.put(BoolCodec.booleanToInt(status[i]));
                json5.put("belt",json7);

                JSONObject json2 = new JSONObject();
                json2.put("sBelt",json5);
                return json2;
            }
            @Override public final EnumSignal getId() {
                return Id;
            }
        }

        //region //====================================================
        //region //  Signal.SAFETY.LDWS
        //endregion //===================================================
        public static final class LdwsStatus extends Signal{
            public static final EnumSignal Id = EnumSignal.SAFE_LDWS_STAT;
            public final Boolean  status;
            public LdwsStatus(JSONObject json2) throws JSONException {
                // Integer flag under "ldws"; negative means unknown.
                status = BoolCodec.intToBoolean( json2.getInt("ldws") );
            }
            @Override public final JSONObject toJson2() throws JSONException {
                JSONObject json2 = new JSONObject();
                json2.put("ldws",BoolCodec.booleanToInt(status));
                return json2;
            }
            @Override public final EnumSignal getId() {
                return Id;
            }
        }

    }

    //region //====================================================
    //region //  Signal.ACOUSTIC
    //endregion //===================================================
    public static final class Acoustic{

        //region //====================================================
        //region //  Signal.ACOUSTIC.AUDIO
        //endregion //===================================================
        public static class AcouMain extends Signal implements MAN_Setting{
            public static final EnumSignal Id = EnumSignal.ACOU_MAIN;
            public enum EnumSrc{ AM, FM1, FM2, FM3, CD, AUX, USB, MOBILE }
            /**
             * Each of the three is null when its key carried -1.
             */
            public Integer
                volume,
                stage,
                equalizer;
            public EnumSrc source;

            public AcouMain(JSONObject json2) throws JSONException {
                // Keys "vol", "stg" and "eq" are all required; -1 becomes null.
                volume = IntCodec.getIntOrNull(json2, "vol");
                stage = IntCodec.getIntOrNull(json2, "stg");
                equalizer = IntCodec.getIntOrNull(json2, "eq");
                // Lenient parse of "src"; unknown gives null, written back as "INVAL".
                source = parseEnum(EnumSrc.class,json2.getString("src"));
            }
            /**
             * Leaves everything null; toJson2 writes -1 for the numbers and "INVAL" for the
             * source.
             */
            public AcouMain(){}

            @Override public final JSONObject toJson2() throws JSONException {
                JSONObject json2 = new JSONObject();
                json2.put("src",   (source == null)  ? "INVAL":source.name());
                json2.put("vol",   IntCodec.unboxIntOr(volume,-1) );
                json2.put("stg",   IntCodec.unboxIntOr(stage,-1) );
                json2.put("eq",    IntCodec.unboxIntOr(equalizer,-1) );
                return json2;
            }
            @Override public EnumSignal getId() {
                return Id;
            }
        }

        //region //====================================================
        //region //  Signal.ACOUSTIC.RANDOM
        //endregion //===================================================
        public static class Random extends Signal implements MAN_Setting{
            public static final EnumSignal Id = EnumSignal.ACOU_RAND;
            public enum EnumRandom{ NO, RAND_FOLDER, RAND_ALL }
            public EnumRandom random;
            /**
             * Passing null builds a setting that is written as "INVAL".
             */
            public Random(EnumRandom v){ random = v; }
            public Random(JSONObject json3) throws JSONException {
                // Lenient parse of a flat "rand" key, with no wrapping object.
                random = parseEnum(EnumRandom.class,json3.getString("rand"));
            }
            @Override public final JSONObject toJson2() throws JSONException {
                JSONObject json3 = new JSONObject();
                json3.put("rand", (random ==null)? "INVAL" : random.name());
                return json3;
            }
            @Override public EnumSignal getId() {
                return Id;
            }
        }

        //region //====================================================
        //region //  Signal.ACOUSTIC.REPEAT
        //endregion //===================================================
        public static class Repeat extends Signal implements MAN_Setting{
            public static final EnumSignal Id = EnumSignal.ACOU_REPEAT;
            public enum EnumRepeat{ NO, RPT_ONE, RPT_FOLDER }
            public EnumRepeat repeat;
            /**
             * Passing null builds a setting that is written as "INVAL".
             */
            public Repeat(EnumRepeat v){ repeat = v; }
            public Repeat(JSONObject json3) throws JSONException {
                // Lenient parse of a flat "rpt" key, with no wrapping object.
                repeat = parseEnum(EnumRepeat.class, json3.getString("rpt"));
            }
            @Override public final JSONObject toJson2() throws JSONException {
                JSONObject json3 = new JSONObject();
                json3.put("rpt", (repeat==null)? "INVAL" : repeat.name());
                return json3;
            }
            @Override public EnumSignal getId() {
                return Id;
            }
        }

        //region //====================================================
        //region //  Signal.ACOUSTIC.POSITION
        //endregion //===================================================
        public static class ListenPosition extends Signal implements MAN_Setting{
            public static final EnumSignal Id = EnumSignal.ACOU_LISTEN_POS;
            public Integer
                balance,
                fader;

            public ListenPosition(){}
            public ListenPosition(JSONObject json2) throws JSONException {
                JSONObject json5 = json2.getJSONObject("listenPos");
                // -99 marks unknown for both balance and fader; other values, including negatives
                // such as -5, are kept.
                balance = IntCodec.intOrNullIf(json5.getInt("balance"),-99);
                fader   = IntCodec.intOrNullIf(json5.getInt("fader"),-99);
            }

            @Override public final JSONObject toJson2() throws JSONException {
                JSONObject json5 = new JSONObject();
                json5.put("balance", IntCodec.unboxIntOr(balance, -99));
                // Null is written back as -99 so it reads back as null.
                json5.put("fader", IntCodec.unboxIntOr(fader, -99));

                JSONObject json2 = new JSONObject();
                json2.put("listenPos", json5);
                return json2;
            }
            @Override public EnumSignal getId() {
                return Id;
            }
        }

        //region //====================================================
        //region //  Signal.ACOUSTIC.RADIO
        //endregion //===================================================
        public static class Radio{
            //region //====================================================
            //region //  Signal.ACOUSTIC.RADIO.FREQUENCY
            //endregion //===================================================
            public static class Frequency extends Signal implements MAN_Setting{
                public static final EnumSignal Id = EnumSignal.ACOU_RAD_FREQ;
                public enum EnumRadioMod{ AM, FM }
                /**
                 * Mutable frequency with no unknown marker; the double is boxed as read.
                 */
                public Double frequency;
                public final Boolean isStereo;
                public EnumRadioMod mod;

                /**
                 * isStereo is final, so a code-built setting keeps it null and writes it as -1.
                 */
                public Frequency(){ isStereo = null; }
                public Frequency(JSONObject json2) throws JSONException {
                    frequency   =json2.getDouble("radFreq");
                    // "radStereo" is an integer flag; "mod" is a label parsed leniently into null.
                    isStereo    =BoolCodec.intToBoolean( json2.getInt("radStereo") );
                    mod = parseEnum(EnumRadioMod.class,json2.getString("mod"));
                }
                @Override public final JSONObject toJson2() throws JSONException {
                    JSONObject json2 = new JSONObject();
                    json2.put("radFreq"  ,frequency);
                    json2.put("radStereo",BoolCodec.booleanToInt(isStereo));
                    json2.put("mod"      ,(mod==null)? "INVAL" : mod.name());
                    return json2;
                }
                @Override public EnumSignal getId() {
                    return Id;
                }
            }

            //region //====================================================
            //region //  Signal.ACOUSTIC.RADIO.FAVORITE
            //endregion //===================================================
            public static class Favorite extends Signal implements MAN_Setting{
                public static final EnumSignal Id = EnumSignal.ACOU_RAD_FAV;
                /**
                 * Four banks of six preset values, in wire order AM, FM1, FM2, FM3 inside
                 * "radFav".
                 */
                public final double[]
                        AM  = new double[6],
                        FM1 = new double[6],
                        FM2 = new double[6],
                        FM3 = new double[6];

                /**
                 * Writes exactly six entries; the fields here always hold six, since they are
                 * created with that length and filled in place.
                 */
                public static JSONArray toJsonArray(double[] source) throws JSONException{
                    JSONArray array = new JSONArray();
                    for(int i=0; i<6; i++) array.put(source[i]);
                    return array;
                }
                /**
                 * Fills the given array in place, which is why the banks can be final; the source
                 * must have at least six numbers.
                 */
                public static void fillFromJsonArray(double[] destination, JSONArray source) throws JSONException {
                    for(int i=0; i<6; i++) destination[i]= source.getDouble(i);
                }

                /**
                 * All presets start at 0.0.
                 */
                public Favorite(){}
                public Favorite(JSONObject json2) throws JSONException {
                    JSONArray json7 = json2.getJSONArray("radFav");
                    // Each bank is a nested array at a fixed index of "radFav", so four nested
                    // arrays are required.
                    fillFromJsonArray(AM,   json7.getJSONArray(0));
                    fillFromJsonArray(FM1,  json7.getJSONArray(1));
                    fillFromJsonArray(FM2,  json7.getJSONArray(2));
                    fillFromJsonArray(FM3,  json7.getJSONArray(3));
                }
                @Override public final JSONObject toJson2() throws JSONException {
                    JSONArray json7 = new JSONArray();
                    json7.put(toJsonArray(AM));
                    json7.put(toJsonArray(FM1));
                    json7.put(toJsonArray(FM2));
                    json7.put(toJsonArray(FM3));

                    JSONObject json2 = new JSONObject();
                    json2.put("radFav",json7);
                    return json2;
                }
                @Override public EnumSignal getId() {
                    return Id;
                }
            }

        }


    }

    //region //====================================================
    //region //  Signal.ADVANCED
    //endregion //===================================================
    public static final class Advanced {

        //region //====================================================
        //region //  Signal.ADVANCED.BODY_CAMERA
        //endregion //===================================================
        public static final class BodyCamera extends Signal implements MAN_Setting{
            public static final EnumSignal Id = EnumSignal.ADV_BODY_CAMERA;
            public enum EnumMod{ NONE, EV, SV, FV, ALL }
            public EnumMod mod;
            public BodyCamera(JSONObject json2) throws JSONException {
                // Lenient parse of "camera.selected"; unknown gives null, written back as "INVL".
                mod = parseEnum(EnumMod.class,json2.getJSONObject("camera").getString("selected"));
            }
            /**
             * Leaves mod null until code sets it.
             */
            public BodyCamera(){}

            @Override public final JSONObject toJson2() throws JSONException {
                JSONObject camera = new JSONObject();
                camera.put("selected", (mod==null)? "INVL":mod.name());
                JSONObject json2  = new JSONObject();
                json2.put("camera", camera);
                return json2;
            }
            @Override public final EnumSignal getId() {
                return Id;
            }
        }

        //region //====================================================
        //region //  Signal.ADVANCED.AIR_QUALITY
        //endregion //===================================================
        public static final class AirQuality extends Signal{
            public static final EnumSignal Id = EnumSignal.ADV_AIR_QUAL;

            public static final class Interior{
                /**
                 * Each value is null when the wire carried -1.
                 */
                public final Integer CO2, O3;
                public Interior(JSONObject json4) throws JSONException {
                    CO2 = IntCodec.intOrNullIf(json4.getInt("CO2"), -1);
                    O3  = IntCodec.intOrNullIf(json4.getInt("O3"), -1);
                }
                /**
                 * Writes the same keys the constructor reads, with null as -1.
                 */
                public final JSONObject toJson4() throws JSONException {
                    JSONObject json4 = new JSONObject();
                    json4.put("CO2",IntCodec.unboxIntOr(CO2,-1));
                    json4.put("O3", IntCodec.unboxIntOr(O3, -1));
                    return json4;
                }
            }
            public static final class Exterior{
                /**
                 * Each value is null when the wire carried -1.
                 */
                public final Integer NO2, SO2, PM25;
                public Exterior(JSONObject json3) throws JSONException {
                    NO2 = IntCodec.intOrNullIf(json3.getInt("NO2"), -1);
                    SO2 = IntCodec.intOrNullIf(json3.getInt("SO2"), -1);
                    PM25 = IntCodec.intOrNullIf(json3.getInt("PM25"), -1);
                }
                /**
                 * Writes the same keys the constructor reads, with null as -1.
                 */
                public final JSONObject toJson3() throws JSONException {
                    JSONObject json3 = new JSONObject();
                    json3.put("NO2",IntCodec.unboxIntOr(NO2, -1));
                    json3.put("SO2",IntCodec.unboxIntOr(SO2, -1));
                    json3.put("PM25",IntCodec.unboxIntOr(PM25, -1));
                    return json3;
                }
            }

            public final Interior interior;
            public final Exterior exterior;
            /**
             * Both "interior" and "exterior" objects are required inside "airQual".
             */
            public AirQuality(JSONObject json2) throws JSONException {
                JSONObject json3 = json2.getJSONObject("airQual");
                interior = new Interior( json3.getJSONObject("interior") );
                exterior = new Exterior( json3.getJSONObject("exterior") );
            }
            @Override public final JSONObject toJson2() throws JSONException {
                JSONObject json3 = new JSONObject();
                json3.put("interior",interior.toJson4());
                json3.put("exterior",exterior.toJson3());

                JSONObject json2 = new JSONObject();
                json2.put("airQual",json3);
                return json2;
            }
            @Override public final EnumSignal getId() {
                return Id;
            }
        }

        //region //====================================================
        //region //  Signal.ADVANCED.TRAFFIC_ROAD
        //endregion //===================================================
        public static final class TrafficRoad extends Signal {
            public static final EnumSignal Id = EnumSignal.ADV_TRAFFIC_ROAD;
            public static class TrafficLight{
                public enum EnumLightState{ NONE, OFF, BLINK, ON }
                public final EnumLightState
                    green,
                    yellow,
                    red,
                    leftTurn,
                    rightTurn;

                /**
                 * Five lamp labels in fixed array positions, green through right turn, each parsed
                 * leniently into null when unknown.
                 */
                public TrafficLight(JSONArray json7) throws JSONException {
                    green       = parseEnum(EnumLightState.class, json7.getString(0) );
                    yellow      = parseEnum(EnumLightState.class, json7.getString(1) );
                    red         = parseEnum(EnumLightState.class, json7.getString(2) );
                    leftTurn    = parseEnum(EnumLightState.class, json7.getString(3) );
                    rightTurn   = parseEnum(EnumLightState.class, json7.getString(4) );
                }

                /**
                 * Unknown lamp states become "INVL", which parseEnum reads back as null.
                 */
                public static String stateName(EnumLightState light){
                    return (light==null)? "INVL" : light.name();
                }
                /**
                 * Same positional order as the constructor, so the array round-trips.
                 */
                public final JSONArray toJsonArray(){
                    JSONArray string = new JSONArray();
                    string.put(stateName(green));
                    string.put(stateName(yellow));
                    string.put(stateName(red));
                    string.put(stateName(leftTurn));
                    string.put(stateName(rightTurn));
                    return string;
                }
            }

            public final Integer
                speedLimit,
                remainSec;
            /**
             * Raw number with no unknown marker.
             */
            public final int confidence;
            public final TrafficLight trafficLight;
            public TrafficRoad(JSONObject json2) throws JSONException {
                JSONObject json3 = json2.getJSONObject("trafficRoad");
                // speedLimit and remainSec use -1 as unknown; the "trafficLight" array is
                // required.
                speedLimit = IntCodec.intOrNullIf(json3.getInt("speedLimit"), -1);
                remainSec  = IntCodec.intOrNullIf(json3.getInt("remainSec"), -1);
                confidence = json3.getInt("confidence");
                trafficLight = new TrafficLight( json3.getJSONArray("trafficLight") );
            }
            @Override public final JSONObject toJson2() throws JSONException {
                JSONObject json3 = new JSONObject();
                json3.put("speedLimit", IntCodec.unboxIntOr(speedLimit,-1));
                json3.put("remainSec", IntCodec.unboxIntOr(remainSec,-1));
                json3.put("confidence",confidence);
                json3.put("trafficLight",trafficLight.toJsonArray());

                JSONObject json2 = new JSONObject();
                json2.put("trafficRoad",json3);
                return json2;
            }
            @Override public final EnumSignal getId() {
                return Id;
            }
        }

        //region //====================================================
        //region //  Signal.ADVANCED.TRAFFIC_SPAN
        //endregion //===================================================
        public static final class TrafficSpan extends Signal {
            public static final EnumSignal Id = EnumSignal.ADV_TRAFFIC_SPAN;

            public static final class State{
                public final Boolean hasObstacle;
                public final Integer distance;
                public State(JSONObject json3) throws JSONException{
                    // "obstacle" is an integer flag and "distance" is null for -1.
                    hasObstacle = BoolCodec.intToBoolean( json3.getInt("obstacle") );
                    distance = IntCodec.intOrNullIf(json3.getInt("distance"), -1);
                }
                /**
                 * Writes the same two keys the constructor reads.
                 */
                public final JSONObject toJson6() throws JSONException {
                    JSONObject json3 = new JSONObject();
                    json3.put("obstacle", BoolCodec.booleanToInt(hasObstacle));
                    json3.put("distance", IntCodec.unboxIntOr(distance,-1));
                    return json3;
                }
            }

            public final State
                front, rear;
            /**
             * The "trafficSpan" array holds front at index 0 and rear at index 1.
             */
            public TrafficSpan(JSONObject json2) throws JSONException {
                JSONArray json3 = json2.getJSONArray("trafficSpan");
                front = new State( json3.getJSONObject(0) );
                rear  = new State( json3.getJSONObject(1) );
            }
            @Override public final JSONObject toJson2() throws JSONException {
                JSONArray json3 = new JSONArray();
                json3.put(front.toJson6());
                json3.put(rear.toJson6());
                JSONObject json2 = new JSONObject();
                json2.put("trafficSpan",json3);
                return json2;
            }
            @Override public final EnumSignal getId() {
                return Id;
            }
        }

        //region //====================================================
        //region //  Signal.ADVANCED.SEAT_DETECT
        //endregion //===================================================
        public static final class SeatDetect extends Signal {
            public static final EnumSignal Id = EnumSignal.ADV_SEAT_DETECT;

            public static final class State{
                public final Boolean isBelted;
                public final Integer weight;
                public State(JSONObject json5) throws JSONException{
                    isBelted = BoolCodec.intToBoolean( json5.getInt("belt") );
                    weight = IntCodec.intOrNullIf(json5.getInt("weight"), -1);
                }
                public final JSONObject toJson5() throws JSONException {
                    JSONObject json5 = new JSONObject();
                    json5.put("belt", BoolCodec.booleanToInt(isBelted));
                    json5.put("weight",IntCodec.unboxIntOr(weight,-1));
                    return json5;
                }
            }

            /**
             * Fixed seven seat states in the order of the "seat" array.
             */
            public final State[] states;
            public SeatDetect(JSONObject json2) throws JSONException {
                // The array must hold at least seven objects; each State needs both "belt" and
                // "weight".
                states = new State[7];
                JSONArray seat = json2.getJSONArray("seat");
                for(int i=0; i<states.length; i++) states[i] = new State( seat.getJSONObject(i) );
            }
            @Override public final JSONObject toJson2() throws JSONException {
                JSONArray seat = new JSONArray();
                for(int i=0; i<states.length; i++) seat.put(states[i].toJson5());
                JSONObject json2 = new JSONObject();
                json2.put("seat",seat);
                return json2;
            }
            @Override public final EnumSignal getId() {
                return Id;
            }
        }

        //region //====================================================
        //region //  Signal.ADVANCED.PHYSIOLOGY
        //endregion //===================================================
        public static final class Physiology extends Signal {
            public static final EnumSignal Id = EnumSignal.ADV_DRIVER_PHYSI;
            public final Integer
                heartRate, temperature;
            public final Double alcohol;
            public final Boolean isSleepy;
            public Physiology(JSONObject json2) throws JSONException {
                JSONObject json3 = json2.getJSONObject("driverPhysi");
                // heartRate and temperature use -1 as unknown; alcohol uses -1.0 through
                // doubleOrNull.
                heartRate   = IntCodec.intOrNullIf(json3.getInt("heartRate"), -1);
                temperature = IntCodec.intOrNullIf(json3.getInt("temperature"), -1);
                alcohol     = DoubleCodec.doubleOrNull(json3.getDouble("alcohol"));
                // "sleepy" is an integer flag; negative means unknown.
                isSleepy    = BoolCodec.intToBoolean(json3.getInt("sleepy"));
            }
            @Override public final JSONObject toJson2() throws JSONException {
                JSONObject json3 = new JSONObject();
                json3.put("heartRate", IntCodec.unboxIntOr(heartRate,-1));
                json3.put("temperature", IntCodec.unboxIntOr(temperature,-1));
                json3.put("alcohol",DoubleCodec.unboxDouble(alcohol));
                json3.put("sleepy",BoolCodec.booleanToInt(isSleepy));

                JSONObject json2 = new JSONObject();
                json2.put("driverPhysi",json3);
                return json2;
            }
            @Override public final EnumSignal getId() {
                return Id;
            }
        }

    }

    //region //        HELPER

    // -1 / null stands for an invalid or unknown value in all codecs below
    private static final class BoolCodec{
        /**
         * true gives 1, false 0 and null -1; intToBoolean reverses this.
         */
        public static int booleanToInt(Boolean b){ return (b == null)? -1 : (b ? 1:0); }
        /**
         * Any negative is null, 0 is false and any positive is true, so 2 reads as true and is
         * written back as 1.
         */
        public static Boolean intToBoolean(int i){ return (i < 0)? null : (i > 0); }

        /**
         * Exact, case-sensitive match: "ON" is true, "OFF" false, and "on", "INVL" or null all
         * give null.
         */
        public static Boolean stringToBoolean(String s){
            if("ON".equals(s)) return Boolean.TRUE;
            if("OFF".equals(s)) return Boolean.FALSE;
            return null;
        }
        /**
         * Null is written as "INVL", which stringToBoolean maps back to null.
         */
        public static String booleanToString(Boolean b){ return (b==null)? "INVL" : (b? "ON" : "OFF"); }
    }

    private static final class DoubleCodec{
        /**
         * Fixed -1.0 for null, matching doubleOrNull.
         */
        public static double unboxDouble(Double d){ return (d==null)? -1.0 : d; }
        /**
         * Caller picks the sentinel, as CurrentInfo does with -91.0 and -181.0.
         */
        public static double unboxDoubleOr(Double d, double f){ return (d==null)? f : d; }
        /**
         * Uses exact == comparison, so only -1.0 itself becomes null.
         */
        public static Double doubleOrNull(double d){ return (d==-1.0)? null : d; }
        /**
         * Exact comparison against the caller's sentinel, e.g. -274.0 for TurboPress.
         */
        public static Double doubleOrNullIf(double d, double n){ return (d==n)? null : d; }
    }

    private static final class IntCodec{
        /**
         * Null becomes the caller's sentinel; 5 stays 5.
         */
        public static int unboxIntOr(Integer i, int f){ return (i==null)? f : i; }
        /**
         * Only the caller's sentinel becomes null: intOrNullIf(-274, -274) is null,
         * intOrNullIf(-1, -274) is -1.
         */
        public static Integer intOrNullIf(int i, int n){ return (i==n)? null : i; }
        /**
         * Reads the integer under tag and maps -1 to null; getInt throws JSONException when the
         * key is missing or not numeric.
         */
        public static Integer getIntOrNull(JSONObject json2, String tag) throws JSONException {
            return IntCodec.intOrNullIf(json2.getInt(tag), -1);
        }
    }

    //endregion //==================================================



    public enum EnumSignal{
        /**
         * Each concrete signal class refers to one of these constants through its static Id, and
         * getIdName reports the constant's name.
         */
        VEH_SPD,
        VEH_RPM,
        VEH_ODO,
        VEH_RMN_MIL,
        VEH_FU_CONS,
        VEH_YAW,
        VEH_TEMP,
        VEH_DOORS,
        VEH_LOCK,
        VEH_FUEL,
        VEH_SUNROOF,
        VEH_SIDE_MIRROR,
        VEH_WINDOW,
        VEH_DOORLOCK2,
        VEH_FUEL_CAP_CTRL,

        MAN_STR_WHL,
        MAN_ACC_PED,
        MAN_BRK_PED,
        MAN_CL_PED,
        MAN_GEAR_CTRL,
        MAN_PARK_BRK,
        MAN_CRZ_CTRL,
        MAN_HAZ_CTRL,
        MAN_IGN_CTRL,
        MAN_TURN_CTRL,
        MAN_WIPE_CTRL,
        MAN_LAMP_CTRL,
        MAN_DIMMER,
        MAN_CRZ_CTRL2,
        MAN_TURN_CTRL2,
        MAN_EXT_LAMP,
        MAN_INT_LAMP,
        MAN_GEAR_CTRL2,
        MAN_PARK_BRK2,
        MAN_POWER_SEAT,
        MAN_SUSPENSION,
        MAN_TRANSMISSION,
        MAN_START_STOP,
        MAN_DVB,

        SAFE_MAIN,
        SAFE_LDWS_STAT,
        SAFE_SBELT_STAT,
        SAFE_DAS,
        SAFE_ESC,
        SAFE_HDC,
        SAFE_AEB,
        SAFE_ECALL,

        HVAC_MAIN,

        SEC_MAIN,

        ACOU_MAIN,
        ACOU_RAND,
        ACOU_REPEAT,
        ACOU_LISTEN_POS,
        ACOU_RAD_FREQ,
        ACOU_RAD_FAV,

        NAVI_SYS_STAT,
        NAVI_LBS_WARN,
        NAVI_CURR,
        NAVI_DEST,

        PERF_EX_MFOLD_PRES,
        PERF_TURBO_PRESS,
        PERF_OIL_TEMP,
        PERF_OIL_PRESS,
        PERF_BATT_VOL,
        PERF_RAD_TEMP,

        ADV_BODY_CAMERA,
        ADV_AIR_QUAL,
        ADV_TRAFFIC_ROAD,
        ADV_TRAFFIC_SPAN,
        ADV_SEAT_DETECT,
        ADV_DRIVER_PHYSI
    }
}
