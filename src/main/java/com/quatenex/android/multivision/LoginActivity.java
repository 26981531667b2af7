/*
 * Logs a user in against a remote validation endpoint and, when the account has reached its device
 * limit, lets them close the session on another device. onCreate, onStart and attemptLogin run
 * SecurityUtil.verify and DeviceChecker and finish the activity on a compromised device. onStart
 * opens SampleChooserActivity when SessionManager reports a user is logged in. attemptLogin fills
 * the credential and device fields that sendLoginRequest posts; the reply either saves a
 * UserSession or leads to a device-selection dialog.
 */
package com.quatenex.android.multivision;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.util.HashMap;
import java.util.Map;

import model.UserSession;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import security.DeviceChecker;

import session.SessionManager;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;

import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import util.AppConfig;
import util.SecurityUtil;

public class LoginActivity extends AppCompatActivity {

    /**
     * Built from a byte array; used as the POST parameter name in closeAccount.
     */
    public String idKey = new String(new byte[]{(byte) 105, (byte) 100});
    /**
     * Built from a byte array; closeAccount posts to this endpoint when a device row is tapped.
     */
    public String deleteDeviceUrl =new String(new byte[]{(byte) 104, (byte) 116, (byte) 116, (byte) 112, (byte) 115, (byte) 58, (byte) 47, (byte) 47, (byte) 97, (byte) 112, (byte) 105, (byte) 46, (byte) 97, (byte) 114, (byte) 103, (byte) 101, (byte) 110, (byte) 116, (byte) 105, (byte) 110, (byte) 97, (byte) 116, (byte) 118, (byte) 46, (byte) 108, (byte) 105, (byte) 118, (byte) 101, (byte) 47, (byte) 110, (byte) 117, (byte) 101, (byte) 118, (byte) 111, (byte) 47, (byte) 97, (byte) 112, (byte) 105, (byte) 115, (byte) 45, (byte) 112, (byte) 114, (byte) 111, (byte) 116, (byte) 101, (byte) 99, (byte) 116, (byte) 47, (byte) 101, (byte) 108, (byte) 105, (byte) 109, (byte) 105, (byte) 110, (byte) 97, (byte) 114, (byte) 95, (byte) 100, (byte) 101, (byte) 118, (byte) 105, (byte) 99, (byte) 101, (byte) 46, (byte) 112, (byte) 104, (byte) 112});
    /**
     * Prefix built from a byte array; fetchDevices appends the URI-encoded username to it.
     */
    public String sessionsUrl = new String(new byte[]{(byte) 104, (byte) 116, (byte) 116, (byte) 112, (byte) 115, (byte) 58, (byte) 47, (byte) 47, (byte) 97, (byte) 112, (byte) 105, (byte) 46, (byte) 97, (byte) 114, (byte) 103, (byte) 101, (byte) 110, (byte) 116, (byte) 105, (byte) 110, (byte) 97, (byte) 116, (byte) 118, (byte) 46, (byte) 108, (byte) 105, (byte) 118, (byte) 101, (byte) 47, (byte) 110, (byte) 117, (byte) 101, (byte) 118, (byte) 111, (byte) 47, (byte) 97, (byte) 112, (byte) 105, (byte) 115, (byte) 45, (byte) 112, (byte) 114, (byte) 111, (byte) 116, (byte) 101, (byte) 99, (byte) 116, (byte) 47, (byte) 115, (byte) 101, (byte) 115, (byte) 105, (byte) 111, (byte) 110, (byte) 101, (byte) 115, (byte) 95, (byte) 97, (byte) 99, (byte) 116, (byte) 105, (byte) 118, (byte) 97, (byte) 115, (byte) 95, (byte) 97, (byte) 112, (byte) 105, (byte) 46, (byte) 112, (byte) 104, (byte) 112, (byte) 63, (byte) 99, (byte) 111, (byte) 114, (byte) 114, (byte) 101, (byte) 111, (byte) 61});

    /**
     * The request's getParams reads these four fields when the request is sent, so the values at
     * send time are what go out.
     */
    public String username;
    public String password;
    public String deviceId;
    public String deviceModel;
    public RequestQueue requestQueue;

    public EditText emailInput, passwordInput;
    public Button loginButton;

    /**
     * Overwritten by each array element that parseDeviceList reads; showDeviceDialog displays
     * these values.
     */
    public String model1,model2,model3,device1Id, device2Id, device3Id;

    /**
     * Created only when the server reports success or an already active device.
     */
    public UserSession session;

    public AlertDialog.Builder dialogBuilder;

    /**
     * Kept in a field so that onPause and the closeAccount callbacks can dismiss it.
     */
    public AlertDialog dialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        AppConfig.setAppName(getString(R.string.application_name));

        // finish() does not end this method, so bindViews still runs even on a compromised device;
        // the activity then closes.
        SecurityUtil.verify(LoginActivity.this);
        if (DeviceChecker.isCompromised(this)) {
            this.finish();
        }
        bindViews();
    }

    @Override
    public void onPause() {
        // Dismisses a showing dialog so it does not stay attached once the activity leaves the
        // foreground.
        if (dialog != null){
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }

        super.onPause();
    }

    @Override
    public void onStart() {
        super.onStart();

        SecurityUtil.verify(LoginActivity.this);

        if (DeviceChecker.isCompromised(this)) {
            this.finish();
        }

        // Refreshed on every start, before the logged-in check.
        deviceId = Settings.Secure.getString(this.getContentResolver(), Settings.Secure.ANDROID_ID);
        // Filled from the stored user; attemptLogin replaces it with the typed input.
        username = SessionManager.getInstance(getApplicationContext()).getUser().getUsername();

        // Revisar si el usuario se encuentra logeado
        if (SessionManager.getInstance(this).isLoggedIn()) {
            // If user is already logged in
            Log.e("TAG1", "Usuario ya esta logeado");
            // Send user to main screen
            Intent intent = new Intent(getApplicationContext(), SampleChooserActivity.class);
            // Make sure the user can't return to LoginActivity when pressing the back button
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            // With NEW_TASK plus CLEAR_TASK the existing task, this activity included, is cleared,
            // so back cannot return to the login screen.
            startActivity(intent);
        }

    }

    /**
     * Each element overwrites the device fields and opens a new dialog, so an array of n objects
     * shows n dialogs and the dialog field keeps only the last one. A missing key throws a
     * JSONException, which ends the loop early.
     */
    private void parseDeviceList(JSONArray devices){
        //see logcat to see jsonArray being returned
        Log.d("TAG", "TAG: "+devices.toString());
        try {
            for (int i = 0; i < devices.length(); i++) {
                JSONObject DispositivosOB = devices.getJSONObject(i);
                device1Id = DispositivosOB.getString("device1");
                device2Id = DispositivosOB.getString("device2");
                device3Id = DispositivosOB.getString("device3");

                model1 = DispositivosOB.getString("modelo1");
                model2 = DispositivosOB.getString("modelo2");
                model3 = DispositivosOB.getString("modelo3");
                showDeviceDialog();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public final void sendLoginRequest() {

        // Posts the form built in getParams below; onResponse branches on the reply's response.msg
        // value.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://api.streaming.example/nuevo/apis-protect/validarusuario.php", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // An empty body is treated as wrong credentials and only shows a toast.
                if (!response.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        JSONObject accountresponse = jsonObject.getJSONObject("response");
                        String msg = accountresponse.getString("msg");

                        // "dispositivos_superados" loads the device list. "dispositivo_activo" and
                        // "success_login" save a session and open the chooser. Any other value is
                        // only logged.
                        switch (msg) {
                            case "dispositivos_superados":
                                // Encodes the username so that characters such as spaces or @ stay
                                // valid in the query string.
                                fetchDevices(sessionsUrl + Uri.encode(username));
                                break;

                            case "dispositivo_activo":
                            case "success_login":
                                session = new UserSession();
                                session.setDeviceId(deviceId);
                                // A missing idv, cuentaCreada, cuentaExpira or tell key throws a
                                // JSONException, which skips both saveSession and the navigation.
                                session.setIdv(accountresponse.getString("idv"));
                                session.setUsername(username);
                                session.setModel(deviceModel);
                                session.setAccountCreated(accountresponse.getString("cuentaCreada"));
                                session.setAccountExpires(accountresponse.getString("cuentaExpira"));
                                session.setPhone(accountresponse.getString("tell"));
                                saveSession();
                                // Send user to main screen
                                openSampleChooser();

                                break;

                            default:
                                Log.e("TAG1", "Mensaje desconocido: " + msg);
                                break;
                        }
                        Log.e("TAG1", "Datos: " + response);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    Toast.makeText(LoginActivity.this, "USUARIO o CONTRASE\u00d1A INCORRECTA P\u00d3NGASE EN " +
                            "CONTACTO CON SU VENDEDOR", Toast.LENGTH_SHORT).show();

                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network and HTTP errors show the Volley message as a toast.
                Toast.makeText(LoginActivity.this, error.getMessage(), Toast.LENGTH_SHORT).show();
                Log.e("TAG1", "Error: " + error.getMessage());
            }
        }) {
            @Override
            public Map<String, String> getParams() {
                // Form keys expected by the endpoint: model, usuario, password and id.
                Map<String, String> params = new HashMap<>();
                params.put("model", deviceModel);
                params.put("usuario", username);
                params.put("password", password);
                params.put("id", deviceId);
                return params;
            }
        };
        // This will Send the data(username and password and id) for validation to the API according to account and device and sends the response(msg)
        Volley.newRequestQueue(this).add(stringRequest); //this means to LoginActivity(current)
    }

    public final void openSampleChooser() {
        Intent intent = new Intent(getApplicationContext(), SampleChooserActivity.class);
        // Unlike the onStart path these flags do not clear the task, so when no chooser is already
        // running the login screen stays below it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    public static void logVolleyError(VolleyError error) {
        // Used as the error listener of fetchDevices; a failure is only logged and the user sees
        // nothing.
        VolleyLog.d("TAG", "Error: " + error.getMessage());
    }

    // Fetches the active devices of the account and shows a dialog to pick one to close
    public final void fetchDevices(String URL) {
        // Sent as a GET with no body; the overridden content type only labels the request.
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(
                URL, // The sessions API request to fetch devices activated
                (JSONArray response) -> parseDeviceList(response),
                LoginActivity::logVolleyError
        ) {
            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }
        };
        // Each call replaces the stored queue with a new one.
        requestQueue = Volley.newRequestQueue(LoginActivity.this);
        requestQueue.add(jsonArrayRequest);

    }

    /****** this is where input field widgets are initialized and click listeners are added ****/
    public final void bindViews() {
        emailInput = findViewById(R.id.textInputEmail);
        passwordInput = findViewById(R.id.textInputPassword);
        loginButton = findViewById(R.id.btnLogin);

        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This will get data from the input fields and send for login attempt
                attemptLogin();
            }
        });
    }

    // Validates the input fields and sends the login request
    @SuppressLint("NewApi")
    public final void attemptLogin() {
        // The same check as in onCreate, but here it returns right after finish so that no request
        // is sent.
        SecurityUtil.verify(LoginActivity.this);

        if (DeviceChecker.isCompromised(this)) {
            this.finish();
            return;
        }

        // Get data from the text input fields
        username = emailInput.getText().toString().trim();
        // Both inputs are trimmed first, so "  bob " becomes "bob" and a padded password is
        // checked without its spaces.
        password = passwordInput.getText().toString().trim();
        // Check for a valid email
        if (username.isEmpty()) {
            emailInput.setError(getResources().getString(R.string.email_error));
            emailInput.requestFocus();
            return;
        }

        // Check for password
        if (password.isEmpty()) {
            passwordInput.setError(getResources().getString(R.string.password_error));
            passwordInput.requestFocus();
            return;
        }

        // Length is measured after trimming. For example, "abc " becomes "abc", which has 3
        // characters and is rejected.
        if (password.length() < 4) {
            passwordInput.setError(getResources().getString(R.string.password_error_less_than));
            passwordInput.requestFocus();
            return;
        }
        deviceId = Settings.Secure.getString(this.getContentResolver(), Settings.Secure.ANDROID_ID);//Device ID
        // The manufacturer name is what gets sent as the model parameter.
        deviceModel = Build.MANUFACTURER;// Device Model
        // Since the input is valid, try to authenticate
        // Sending data for validation and login
        sendLoginRequest();
    }

    public final void showDeviceDialog() {
        // Builds a fresh dialog on each call; the dialog field then points to this newest one.
        dialogBuilder= new AlertDialog.Builder(LoginActivity.this, R.style.BottomSheetDialogTheme);
        // Inflated with a null root because the dialog supplies its own container.
        final View popupView = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.layout_bottom_eliminar_device, null);
        dialogBuilder.setView(popupView);
        dialog = dialogBuilder.create();

        TextView txt_device1 = popupView.findViewById(R.id.tvDevice1);
        TextView txt_device2 = popupView.findViewById(R.id.tvDevice2);
        TextView txt_device3 = popupView.findViewById(R.id.tvDevice3);
        TextView textViewModel1 = popupView.findViewById(R.id.tvMode1);
        TextView textViewModel2 = popupView.findViewById(R.id.tvMode2);
        TextView textViewModel3 = popupView.findViewById(R.id.tvMode3);

        txt_device1.setText("ID: "+device1Id);
        txt_device2.setText("ID: "+device2Id);
        txt_device3.setText("ID: "+device3Id);
        textViewModel1.setText("ID: "+model1);
        textViewModel2.setText("ID: "+model2);
        textViewModel3.setText("ID: "+model3);

        LinearLayout llDispositivo1 = popupView.findViewById(R.id.btDevice1);
        LinearLayout llDispositivo2 = popupView.findViewById(R.id.btDevice2);
        LinearLayout llDispositivo3 = popupView.findViewById(R.id.btDevice3);

        // Each row posts a close request for its own device id to the delete endpoint.
        llDispositivo1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeAccount(deleteDeviceUrl, device1Id);
            }
        });

        llDispositivo2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeAccount(deleteDeviceUrl, device2Id);
            }
        });

        llDispositivo3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeAccount(deleteDeviceUrl, device3Id);
            }
        });
        dialog.show();
        }

    /**
     * The deviceId parameter shadows the field, so the POST and the toast use the id of the tapped
     * row.
     */
    public final void closeAccount(String URL, final String deviceId) {

        StringRequest stringRequest = new StringRequest(Request.Method.POST, URL, new Response.Listener<String>() {
            @Override
            @SuppressLint("NewApi")
            public void onResponse(String response) {
                // response
                if(!response.isEmpty()){
                    // Every outcome, success, empty reply or error, dismisses the dialog before
                    // showing a toast.
                    dialog.dismiss();
                    Toast.makeText(LoginActivity.this,"SE CERRO LA CUENTA DEL ID: "+ deviceId, Toast.LENGTH_SHORT).show();
                }else{
                    dialog.dismiss();
                    Toast.makeText(LoginActivity.this,"NO SE PUDO CERRAR SU CUENTA.", Toast.LENGTH_SHORT).show();
                }

            }
        },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        dialog.dismiss();
                        Toast.makeText(LoginActivity.this, error.toString(), Toast.LENGTH_SHORT).show();
                    }
                }
        ) {
            @Override
            public Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                // the POST parameters:
                params.put(idKey, deviceId);
                return params;
            }
        };

        Volley.newRequestQueue(this).add(stringRequest);
    }
    /****** This is use to save session locally after setting **********/
    public final void saveSession() {
        // Saves the session through SessionManager, the same store that onStart reads the username
        // and login state from.
        SessionManager.getInstance(getApplicationContext()).saveUser(session);
    }
}
