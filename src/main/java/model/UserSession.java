/*
 * Adds the device and account details that a login stores to the fields inherited from User. It
 * also gives setters for the inherited username and idv, which User exposes only through getters.
 * SessionManager writes these values to preferences and rebuilds a session through these setters.
 */
package model;

/** The session that a login saves: the account of {@link User} and the device it logged in from. */
public class UserSession extends User {

    private String deviceId;
    private String model;
    private String accountCreated;
    private String accountExpires;
    private String phone;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    /**
     * Sets the value that getToken returns.
     */
    public void setIdv(String idv) {
        this.idv = idv;
    }

    /**
     * Sets the value that both getEmail and getUsername return.
     */
    public void setUsername(String username) {
        this.username = username;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getAccountCreated() {
        return accountCreated;
    }

    public void setAccountCreated(String accountCreated) {
        this.accountCreated = accountCreated;
    }

    public String getAccountExpires() {
        return accountExpires;
    }

    public void setAccountExpires(String accountExpires) {
        this.accountExpires = accountExpires;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
