/*
 * Maps signal names to handlers that turn signal JSON into typed Signal objects and call the
 * matching receiver method. A static block fills the map once when the class loads. parseSignal
 * turns one JSON payload into a Signal. dispatch and dispatchToReceiver parse and deliver a
 * payload to many receivers or to one. Each handler supplies its signal type, its parser and its
 * receiver callback. The shared dispatch loop in the base class ties these together.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import priveno.service.Signal;
import priveno.service.SignalReceiver;
import priveno.service.internal.Logger2;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registry of signal handlers keyed by signal name; parses signal json into Signal objects
 * and dispatches signal json data to signal receivers.
 */
public final class SignalRegistry
{
    /**
     * Routes vehicle-speed JSON to receivers' onVehicleSpd.
     */
    private static final class VehicleSpeedHandler extends SignalHandler<Signal.Vehicle.Speed>
    {
        @Override
        public final Signal.EnumSignal signalType()
        {
            return Signal.Vehicle.Speed.Id;
        }

        @Override
        public final Signal.Vehicle.Speed parse(JSONObject json) throws JSONException
        {
            return new Signal.Vehicle.Speed(json);
        }

        @Override
        public final void notifyReceiver(SignalReceiver receiver, Signal.Vehicle.Speed signal)
        {
            receiver.onVehicleSpd(signal);
        }
    }

    /**
     * Routes main HVAC JSON to receivers' onHvacMain.
     */
    private static final class HvacMainHandler extends SignalHandler<Signal.Hvac.HvacMain>
    {
        @Override
        public final Signal.EnumSignal signalType()
        {
            return Signal.Hvac.HvacMain.Id;
        }

        @Override
        public final Signal.Hvac.HvacMain parse(JSONObject json) throws JSONException
        {
            return new Signal.Hvac.HvacMain(json);
        }

        @Override
        public final void notifyReceiver(SignalReceiver receiver, Signal.Hvac.HvacMain signal)
        {
            receiver.onHvacMain(signal);
        }
    }

    /**
     * Keyed by signalType().name(), not by class, so two handlers reporting the same type share
     * one entry.
     */
    public static HashMap<String, SignalHandler<?>> handlers = new HashMap<>();
    static {
        register(new VehicleSpeedHandler());
        register(new SignalHandler02());
        register(new AcousticMainSignalHandler());
        register(new SignalHandler04());
        register(new AcousticRadioFrequencyHandler());
        register(new SignalHandler06());
        register(new SignalHandler07());
        register(new SignalHandler08());
        register(new SignalHandler09());
        register(new SignalHandler10());
        register(new SignalHandler11());
        register(new SignalHandler12());
        register(new SignalHandler13());
        register(new SignalHandler14());
        register(new SignalHandler15());
        register(new SignalHandler16());
        register(new SignalHandler17());
        register(new CruiseControl2Handler());
        register(new SignalHandler19());
        register(new SignalHandler20());
        register(new ExteriorLampSignalFactory());
        register(new SignalHandler22());
        register(new GearCtrl2Dispatcher());
        register(new KeyboardHazardSignalHandler());
        register(new SignalHandler25());
        register(new SignalHandler26());
        register(new SignalHandler27());
        register(new SignalHandler28());
        register(new SignalHandler29());
        register(new SignalHandler30());
        register(new SignalHandler31());
        register(new SignalHandler32());
        register(new LampSwitchHandler());
        register(new SignalHandler34());
        register(new SignalHandler35());
        register(new SignalHandler36());
        register(new SignalHandler37());
        register(new CurrentInfoSignalHandler());
        register(new SignalHandler39());
        register(new SignalHandler40());
        register(new SystemStatusSignalType());
        register(new SystemStatusSignalFactory());
        register(new SignalHandler43());
        register(new SignalHandler44());
        register(new SignalHandler45());
        register(new SignalHandler46());
        register(new RadiatorTempSignalHandler());
        register(new SignalHandler48());
        register(new SignalHandler49());
        register(new SignalHandler50());
        register(new SignalHandler51());
        register(new SignalHandler52());
        register(new SignalHandler53());
        register(new HvacMainHandler());
        register(new SignalHandler55());
        register(new SignalHandler56());
        register(new SignalHandler57());
        register(new SignalHandler58());
        register(new SignalHandler59());
        register(new DoorLock2Handler());
        register(new SignalHandler61());
        register(new SignalHandler62());
        register(new FuelCapSignalHandler());
        register(new SignalHandler64());
        register(new OdoSignalHandler());
        register(new RemainingMileageSignalHandler());
        register(new RpmSignalHandler());
        register(new SignalHandler68());
        register(new SignalHandler69());
        register(new SignalHandler70());
        register(new SignalHandler71());
        register(new SignalHandler72());
    }

    /**
     * An unknown id throws a RuntimeException here, while both dispatch methods simply return for
     * the same id.
     */
    public static Signal parseSignal(String id, JSONObject json) throws JSONException
    {
        final SignalHandler<?> handler = handlers.get(id);
        if (handler == null) {
            throw new RuntimeException("signal " + id + " not supported");
        }
        return handler.parse(json);
    }

    public static void register(SignalHandler<?> handler)
    {
        handlers.put(handler.signalType().name(), handler);
    }

    /**
     * Unknown ids are ignored. A parse failure is logged, and the receivers after the one being
     * served at that point are not reached.
     */
    public static void dispatch(String id, JSONObject json, List<SignalReceiver> receivers)
    {
        final SignalHandler<?> handler = handlers.get(id);
        if (handler == null) {
            return;
        }
        try {
            handler.dispatch(receivers, json);
        } catch (Exception ex) {
            Logger2.logException(ex);
        }
    }

    /**
     * Wraps the single receiver in a one-element list to reuse the shared loop. Failures are
     * printed as a stack trace instead of going to Logger2.
     */
    public static void dispatchToReceiver(String id, JSONObject json, SignalReceiver receiver)
    {
        final SignalHandler<?> handler = handlers.get(id);
        if (handler == null) {
            return;
        }
        try {
            final ArrayList<SignalReceiver> list = new ArrayList<>(1);
            list.add(receiver);
            handler.dispatch(list, json);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Subclasses supply the signal type that keys the registry, JSON parsing and the receiver
     * callback. The shared dispatch method ties these together.
     */
    abstract static class SignalHandler<T extends Signal>
    {
        SignalHandler() {
        }

        /**
         * The byte argument is ignored and only gives a second constructor signature.
         */
        SignalHandler(byte unused) {
        }

        public abstract Signal.EnumSignal signalType();
        public abstract T parse(JSONObject json) throws JSONException;

        /**
         * The JSON is parsed again for each receiver, so every receiver gets its own Signal
         * instance, and an empty list parses nothing. A JSONException from parse leaves the method
         * and ends the loop, while an exception from a receiver is logged and the loop moves on.
         */
        public final void dispatch(List<SignalReceiver> receivers, JSONObject json) throws JSONException
        {
            for(SignalReceiver receiver : receivers) {
                T signal = parse(json);
                try {
                    notifyReceiver(receiver, signal);
                } catch (Exception ex) {
                    Logger2.logException(ex);
                }
            }
        }

        public abstract void notifyReceiver(SignalReceiver receiver, T signal);
    }
}
