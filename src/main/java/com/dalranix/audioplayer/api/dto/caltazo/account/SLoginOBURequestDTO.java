/*
 * Request body that links a login token to a vehicle number and car model.
 */
package com.dalranix.audioplayer.api.dto.caltazo.account;

public class SLoginOBURequestDTO {
    public final String loginToken;
    public final String carModel;
    public final String vehicleNumber;

    /**
     * The argument order (vehicleNumber, carModel) differs from the field order.
     */
    public SLoginOBURequestDTO(String loginToken,
                               String vehicleNumber,
                               String carModel) {
        this.loginToken = loginToken;
        this.vehicleNumber = vehicleNumber;
        this.carModel = carModel;
    }
}
