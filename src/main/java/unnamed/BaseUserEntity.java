package unnamed;

/**
 * The account fields that login and register send: e-mail, phone, display name and device.
 */
public class BaseUserEntity {
    public String email;
    public String phone;
    public String authName;
    public String deviceID;

    public BaseUserEntity(String email, String phone, String authName, String deviceID) {
        this.email = email;
        this.phone = phone;
        this.authName = authName;
        this.deviceID = deviceID;
    }
}
