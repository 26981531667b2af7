package model;

/** The account as the screens read it: the e-mail it logged in with, its token (the account id) and its plan. */
public class User {

    protected String username;
    protected String idv;
    protected int plan;

    public String getEmail() {
        return username;
    }

    public String getUsername() {
        return username;
    }

    public String getToken() {
        return idv;
    }

    public int getPlan() {
        return plan;
    }

    public void setPlan(int plan) {
        this.plan = plan;
    }
}
