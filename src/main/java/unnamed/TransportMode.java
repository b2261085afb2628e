/*
 * The modes a TransportCalc's calculate can be asked for.
 */
package unnamed;

public enum TransportMode {
  STANDARD,
  PUBLIC_EFFECTIVE,
  BIKE,
  BIKE_LIMIT,
  MOTORBIKE,
  CAR,
  MOTORBIKE_RATE,
  CAR_RATE,
  MOTOR_VEHICLE,
  MOTOR_VEHICLE_LIMIT;
}
