/*
 * Base receiver with one overridable handler per signal type. Every typed handler except
 * onSignalRegistered passes its argument unchanged to onSignal, and onSignal does nothing, so an
 * instance of this class itself ignores all signals. A subclass can override onSignal to see every
 * forwarded signal in one place, override a typed handler to treat one type specially, or do both.
 */
package priveno.service;

/// <summary>
/// 訊號處理
/// <br/>
/// 各訊號的預設處理皆轉交 onSignal(Signal)，此 Receiver 未定義的訊號也透過 onSignal(Signal) 進行接收
/// </summary>
public class SignalReceiver {

    /**
     * Common sink for all the forwarding handlers below. Its body is empty, so a subclass must
     * override it to react to signals it does not handle one by one; it can tell the types apart
     * with instanceof.
     */
    public void onSignal(Signal signal) {
    }

    /**
     * Does not forward to onSignal, so a subclass that overrides only onSignal never sees
     * registration results. Override this method to receive them.
     */
    public void onSignalRegistered(AsyncResultRegisteredSignal signal) {
    }

    /**
     * An override of any typed handler decides whether onSignal still runs. Calling super keeps
     * the signal on the generic path, and leaving it out removes it. For example, overriding
     * onAcousticRandom without super means onSignal no longer receives Random signals.
     */
    public void onAcousticListenPosition(Signal.Acoustic.ListenPosition signal) {
        onSignal(signal);
    }

    public void onAcousticMain(Signal.Acoustic.AcouMain signal) {
        onSignal(signal);
    }

    public void onAcousticRadioFavorite(Signal.Acoustic.Radio.Favorite signal) {
        onSignal(signal);
    }

    public void onAcousticRadioFrequency(Signal.Acoustic.Radio.Frequency signal) {
        onSignal(signal);
    }

    public void onAcousticRandom(Signal.Acoustic.Random signal) {
        onSignal(signal);
    }

    public void onAcousticRepeat(Signal.Acoustic.Repeat signal) {
        onSignal(signal);
    }

    /**
     * The handler name joins the category and the nested type name. The default body only hands
     * the signal on to onSignal.
     */
    public void onAdvancedAirQuality(Signal.Advanced.AirQuality signal) {
        onSignal(signal);
    }

    public void onAdvancedBodyCamera(Signal.Advanced.BodyCamera signal) {
        onSignal(signal);
    }

    public void onAdvancedPhysiology(Signal.Advanced.Physiology signal) {
        onSignal(signal);
    }

    public void onAdvancedSeatDetect(Signal.Advanced.SeatDetect signal) {
        onSignal(signal);
    }

    public void onAdvancedTrafficRoad(Signal.Advanced.TrafficRoad signal) {
        onSignal(signal);
    }

    public void onAdvancedTrafficSpan(Signal.Advanced.TrafficSpan signal) {
        onSignal(signal);
    }

    /**
     * The Hvac category has a single handler, for HvacMain.
     */
    public void onHvacMain(Signal.Hvac.HvacMain signal) {
        onSignal(signal);
    }

    /**
     * Numbered pairs such as CruiseControl and CruiseControl2 are separate types with separate
     * handlers. Overriding one does not affect the other.
     */
    public void onManAcceleratorPedal(Signal.Man.AcceleratorPedal signal) {
        onSignal(signal);
    }

    public void onManBrakePedal(Signal.Man.BrakePedal signal) {
        onSignal(signal);
    }

    public void onManClutchPedal(Signal.Man.ClutchPedal signal) {
        onSignal(signal);
    }

    public void onManCruiseControl(Signal.Man.CruiseControl signal) {
        onSignal(signal);
    }

    public void onManCruiseControl2(Signal.Man.CruiseControl2 signal) {
        onSignal(signal);
    }

    public void onManDigitalVideoBroadcast(Signal.Man.DigitalVideoBroadcast signal) {
        onSignal(signal);
    }

    public void onManDimmer(Signal.Man.Dimmer signal) {
        onSignal(signal);
    }

    public void onManExteriorLamp(Signal.Man.ExteriorLamp signal) {
        onSignal(signal);
    }

    public void onManGearCtrl(Signal.Man.GearCtrl signal) {
        onSignal(signal);
    }

    public void onManGearCtrl2(Signal.Man.GearCtrl2 signal) {
        onSignal(signal);
    }

    public void onManHazard(Signal.Man.Hazard signal) {
        onSignal(signal);
    }

    public void onManIgnitionSwitch(Signal.Man.IgnitionSwitch signal) {
        onSignal(signal);
    }

    public void onManInteriorLamp(Signal.Man.InteriorLamp signal) {
        onSignal(signal);
    }

    public void onManLampSwitch(Signal.Man.LampSwitch signal) {
        onSignal(signal);
    }

    public void onManParkBrake(Signal.Man.ParkBrake signal) {
        onSignal(signal);
    }

    public void onManParkBrake2(Signal.Man.ParkBrake2 signal) {
        onSignal(signal);
    }

    public void onManPowerSeat(Signal.Man.PowerSeat signal) {
        onSignal(signal);
    }

    public void onManStartStopSystem(Signal.Man.StartStopSystem signal) {
        onSignal(signal);
    }

    public void onManSteeringWheel(Signal.Man.SteeringWheel signal) {
        onSignal(signal);
    }

    public void onManSuspension(Signal.Man.Suspension signal) {
        onSignal(signal);
    }

    public void onManTransmission(Signal.Man.Transmission signal) {
        onSignal(signal);
    }

    public void onManTurnControl(Signal.Man.TurnControl signal) {
        onSignal(signal);
    }

    public void onManTurnControl2(Signal.Man.TurnControl2 signal) {
        onSignal(signal);
    }

    public void onManWiperControl(Signal.Man.WiperControl signal) {
        onSignal(signal);
    }

    /**
     * These handlers are named onNavigator..., while their parameter types sit under
     * Signal.Navigation. Overrides must use the method names exactly as written.
     */
    public void onNavigatorCurrentInfo(Signal.Navigation.CurrentInfo signal) {
        onSignal(signal);
    }

    public void onNavigatorDestInfo(Signal.Navigation.DestInfo signal) {
        onSignal(signal);
    }

    public void onNavigatorLbsWarning(Signal.Navigation.LbsWarning signal) {
        onSignal(signal);
    }

    public void onNavigatorSystemStatus(Signal.Navigation.SystemStatus signal) {
        onSignal(signal);
    }

    /**
     * Performace is spelled the same way in the handler names and in the nested type, so
     * references must match it exactly.
     */
    public void onPerformaceBattVoltage(Signal.Performace.BattVoltage signal) {
        onSignal(signal);
    }

    public void onPerformaceManifoldPressure(Signal.Performace.ManifoldPressure signal) {
        onSignal(signal);
    }

    public void onPerformaceOilPress(Signal.Performace.OilPress signal) {
        onSignal(signal);
    }

    public void onPerformaceOilTemp(Signal.Performace.OilTemp signal) {
        onSignal(signal);
    }

    public void onPerformaceRadiatorTemp(Signal.Performace.RadiatorTemp signal) {
        onSignal(signal);
    }

    public void onPerformaceTurboPress(Signal.Performace.TurboPress signal) {
        onSignal(signal);
    }

    /**
     * onSafetyAutomotousEmergencyBrake takes AutonomousEmergencyBrake, and
     * onSafetyHillDecentControl takes HillDescentControl. An override must use these exact method
     * names; a method spelled like the parameter type would be a separate method that this class
     * never calls.
     */
    public void onSafetyAutomotousEmergencyBrake(Signal.Safety.AutonomousEmergencyBrake signal) {
        onSignal(signal);
    }

    public void onSafetyDriverAssistance(Signal.Safety.DriverAssistance signal) {
        onSignal(signal);
    }

    public void onSafetyE_Call(Signal.Safety.E_Call signal) {
        onSignal(signal);
    }

    public void onSafetyElectronicStability(Signal.Safety.ElectronicStability signal) {
        onSignal(signal);
    }

    public void onSafetyHillDecentControl(Signal.Safety.HillDescentControl signal) {
        onSignal(signal);
    }

    public void onSafetyLdwsStatus(Signal.Safety.LdwsStatus signal) {
        onSignal(signal);
    }

    public void onSafetyMain(Signal.Safety.SafetyMain signal) {
        onSignal(signal);
    }

    public void onSafetySeatBelt(Signal.Safety.SeatBelt signal) {
        onSignal(signal);
    }

    public void onSecurityMain(Signal.Security.SecurityMain signal) {
        onSignal(signal);
    }

    /**
     * DoorLock and DoorLock2 are distinct types with distinct handlers.
     */
    public void onVehicleDoorLock(Signal.Vehicle.DoorLock signal) {
        onSignal(signal);
    }

    public void onVehicleDoorLock2(Signal.Vehicle.DoorLock2 signal) {
        onSignal(signal);
    }

    public void onVehicleDoors(Signal.Vehicle.Doors signal) {
        onSignal(signal);
    }

    public void onVehicleFuel(Signal.Vehicle.Fuel signal) {
        onSignal(signal);
    }

    public void onVehicleFuelCap(Signal.Vehicle.FuelCap signal) {
        onSignal(signal);
    }

    public void onVehicleFuelConsumption(Signal.Vehicle.FuelConsumption signal) {
        onSignal(signal);
    }

    public void onVehicleOdo(Signal.Vehicle.Odo signal) {
        onSignal(signal);
    }

    public void onVehicleRemainingMileage(Signal.Vehicle.RemainingMileage signal) {
        onSignal(signal);
    }

    public void onVehicleRpm(Signal.Vehicle.Rpm signal) {
        onSignal(signal);
    }

    public void onVehicleSideMirror(Signal.Vehicle.SideMirror signal) {
        onSignal(signal);
    }

    /**
     * Named onVehicleSpd but takes Signal.Vehicle.Speed, so an override must keep this name to
     * replace the forwarding.
     */
    public void onVehicleSpd(Signal.Vehicle.Speed signal) {
        onSignal(signal);
    }

    public void onVehicleSunroofCoverage(Signal.Vehicle.SunroofCoverage signal) {
        onSignal(signal);
    }

    public void onVehicleTemperature(Signal.Vehicle.Temperature signal) {
        onSignal(signal);
    }

    public void onVehicleWindow(Signal.Vehicle.Window signal) {
        onSignal(signal);
    }

    /**
     * As long as this method is not overridden, overriding onSignal alone is enough to receive Yaw
     * signals.
     */
    public void onVehicleYaw(Signal.Vehicle.Yaw signal) {
        onSignal(signal);
    }

}
