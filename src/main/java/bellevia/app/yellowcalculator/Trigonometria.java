/*
 * A calculator screen that takes one typed number and fills a grid of text views with
 * trigonometric and hyperbolic results. onCreate binds every view into fields, shows or hides an
 * ad banner depending on connectivity, and loads an ad into it. funCalcular checks the input, then
 * picks a unit from the radio buttons: it reads the typed value as a ratio for the six inverse
 * functions, shown in that unit, then turns it into an angle in radians for the three angle
 * readouts and the six direct functions. The hyperbolic functions and their inverses work on the
 * raw typed value. All output goes through one shared DecimalFormat, and funCalcular relies on the
 * fields that onCreate assigned.
 */
package bellevia.app.yellowcalculator;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.text.DecimalFormat;

/**
 * A single activity holds all the state: view references bound once in onCreate, and a formatter
 * used by every result line.
 */
public class Trigonometria extends AppCompatActivity {
    /**
     * The banner is looked up in onCreate and its visibility is set from the network check there.
     */
    private AdView adViewLC;
    EditText edtDigiteaqui;
    Button btnCalcular;
    /**
     * These 27 result views are only written by funCalcular, and each write replaces the previous
     * result, so no old values are kept.
     */
    TextView txtvSeno,txtvCosseno,txtvTangente,txtvCossec,txtvSec,txtvCotan,txtvGraus,txtvRadianos,txtvGrados,txtvArcseno,txtvArccosseno,txtvArctangente,txtvArccossec,txtvArcsec,txtvArccotan,txtvSenoHip,txtvCossenoHip,txtvTangenteHip,txtvCossecHip,txtvSecHip,txtvCotanHip,txtvArgsenoHip,txtvArgcossenoHip,txtvArgtangenteHip,txtvArgcossecHip,txtvArgsecHip,txtvArgcotanHip;
    RadioButton rbtnGraus, rbtnRadianos, rbtnGrados;
    /**
     * Grouping separators, at least one integer digit, and up to 12 fraction digits with trailing
     * zeros dropped, so 1234.5 shows as "1,234.5" and 29.999999999999996 rounds to "30" (separator
     * characters follow the default locale).
     */
    DecimalFormat df = new DecimalFormat("#,##0.############");
    /**
     * Binds every view before any click can reach funCalcular, then sets up the banner.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trigonometria);
        edtDigiteaqui = (EditText) findViewById(R.id.edtDigiteaqui);
        btnCalcular = (Button) findViewById(R.id.btnCalcular);
        txtvSeno = (TextView) findViewById(R.id.txtvSeno);
        txtvCosseno = (TextView) findViewById(R.id.txtvCosseno);
        txtvTangente = (TextView) findViewById(R.id.txtvTangente);
        txtvCossec = (TextView) findViewById(R.id.txtvCossec);
        txtvSec = (TextView) findViewById(R.id.txtvSec);
        txtvCotan = (TextView) findViewById(R.id.txtvCotan);
        txtvGraus = (TextView) findViewById(R.id.txtvGraus);
        txtvRadianos = (TextView) findViewById(R.id.txtvRadianos);
        txtvGrados = (TextView) findViewById(R.id.txtvGrados);
        txtvArcseno = (TextView) findViewById(R.id.txtvArcseno);
        txtvArccosseno = (TextView) findViewById(R.id.txtvArccosseno);
        txtvArctangente = (TextView) findViewById(R.id.txtvArctangente);
        txtvArccossec = (TextView) findViewById(R.id.txtvArccossec);
        txtvArcsec = (TextView) findViewById(R.id.txtvArcsec);
        txtvArccotan = (TextView) findViewById(R.id.txtvArccotan);
        txtvSenoHip = (TextView) findViewById(R.id.txtvSenoHip);
        txtvCossenoHip = (TextView) findViewById(R.id.txtvCossenoHip);
        txtvTangenteHip = (TextView) findViewById(R.id.txtvTangenteHip);
        txtvCossecHip = (TextView) findViewById(R.id.txtvCossecHip);
        txtvSecHip = (TextView) findViewById(R.id.txtvSecHip);
        txtvCotanHip = (TextView) findViewById(R.id.txtvCotanHip);
        txtvArgsenoHip = (TextView) findViewById(R.id.txtvArgsenoHip);
        txtvArgcossenoHip = (TextView) findViewById(R.id.txtvArgcossenoHip);
        txtvArgtangenteHip = (TextView) findViewById(R.id.txtvArgtangenteHip);
        txtvArgcossecHip = (TextView) findViewById(R.id.txtvArgcossecHip);
        txtvArgsecHip = (TextView) findViewById(R.id.txtvArgsecHip);
        txtvArgcotanHip = (TextView) findViewById(R.id.txtvArgcotanHip);
        rbtnGraus = (RadioButton) findViewById(R.id.rbtnGraus);
        rbtnRadianos = (RadioButton) findViewById(R.id.rbtnRadianos);
        rbtnGrados = (RadioButton) findViewById(R.id.rbtnGrados);
        adViewLC = (AdView) findViewById(R.id.adViewLC);
        ConnectivityManager cm =
                (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);

        // getActiveNetworkInfo returns null when no network is active, so the null test must come
        // before isConnectedOrConnecting.
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        boolean isConnected = activeNetwork != null &&
                activeNetwork.isConnectedOrConnecting();
        // Only show the banner when a network is available
        if(isConnected){
            // GONE also frees the banner's layout space.
            adViewLC.setVisibility(View.VISIBLE);
        }else{
            adViewLC.setVisibility(View.GONE);
        }
        // The ad request is built and loaded whatever the connectivity result, so a hidden banner
        // still gets a load call.
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        AdRequest adRequest = new AdRequest.Builder().build();
        adViewLC.loadAd(adRequest);
    }

    /**
     * Runs the whole calculation from the text field. The View argument is not read.
     */
    public void funCalcular(View v) {
        // ndigitado first holds the typed value as a ratio for the inverse functions, then the
        // angle in radians for the direct ones. Every unit branch reassigns it, so the 0.0 start
        // value is never shown.
        Double ndigitado = 0.0, nverdadeiro=0.0;
        // Whitespace-only input counts as empty here, so the toast appears and no view is updated.
        if(edtDigiteaqui.getText().toString().trim().length()==0){
            Toast.makeText(Trigonometria.this,R.string.campo_vazio,Toast.LENGTH_LONG).show();
        }
        else {
            // Closes the soft keyboard of the field's window before results are written.
            InputMethodManager mgr = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            mgr.hideSoftInputFromWindow(edtDigiteaqui.getWindowToken(), 0);

            // Kept as typed, with no unit conversion. The hyperbolic section below uses this value
            // whatever unit is selected.
            // A lone sign or decimal point holds no number, and only shows the same toast.
            try {
                nverdadeiro = Double.parseDouble(edtDigiteaqui.getText().toString());
            } catch (NumberFormatException e) {
                Toast.makeText(Trigonometria.this,R.string.campo_vazio,Toast.LENGTH_LONG).show();
                return;
            }
            // Radians is tested first and degrees second. Any other state, including no button
            // checked, falls through to the gradians branch.
            if (rbtnRadianos.isChecked()) {

                // In radians no conversion is needed, so the typed value serves both as the ratio
                // here and as the angle for the direct functions after the branch. This reparse
                // reads text that already parsed above.
                ndigitado = Double.parseDouble(edtDigiteaqui.getText().toString());
                // asin and acos give NaN for ratios outside [-1, 1]. atan accepts any value.
                Double narcseno = Math.asin(ndigitado);
                Double narccosseno = Math.acos(ndigitado);
                Double narctangente = Math.atan(ndigitado);
                txtvArcseno.setText(getString(R.string.rArcSen) + " " + df.format(narcseno) + " " + getString(R.string.rradianos));
                txtvArccosseno.setText(getString(R.string.rArcCos) + " " + df.format(narccosseno) + " " + getString(R.string.rradianos));
                txtvArctangente.setText(getString(R.string.rArcTan) + " " + df.format(narctangente) + " " + getString(R.string.rradianos));
                // The reciprocal ratio gives arccsc, arcsec and arccot: for 2, asin(0.5) ≈
                // 0.523598775598, acos(0.5) ≈ 1.047197551197 and atan(0.5) ≈ 0.463647609001. For
                // 0, 1/0 is Infinity, so asin and acos give NaN and atan gives PI/2.
                Double narccossececante = Math.asin(1 / ndigitado);
                Double narcsecante = Math.acos(1 / ndigitado);
                Double narccotangente = Math.atan(1 / ndigitado);
                txtvArccossec.setText(getString(R.string.rArcCsc) + " " + df.format(narccossececante) + " " + getString(R.string.rradianos));
                txtvArcsec.setText(getString(R.string.rArcSec) + " " + df.format(narcsecante) + " " + getString(R.string.rradianos));
                txtvArccotan.setText(getString(R.string.rArcCtg) + " " + df.format(narccotangente) + " " + getString(R.string.rradianos));
            } else {
                if (rbtnGraus.isChecked()) {
                    ndigitado = Double.parseDouble(edtDigiteaqui.getText().toString());
                    Double narcseno = Math.asin(ndigitado);
                    Double narccosseno = Math.acos(ndigitado);
                    Double narctangente = Math.atan(ndigitado);
                    // Results come out of Math in radians and are converted only for display:
                    // ratio 0.5 gives asin ≈ PI/6, shown as 30.
                    txtvArcseno.setText(getString(R.string.rArcSen) + " " + df.format(Math.toDegrees(narcseno)) + " " + getString(R.string.rgraus));
                    txtvArccosseno.setText(getString(R.string.rArcCos) + " " + df.format(Math.toDegrees(narccosseno)) + " " + getString(R.string.rgraus));
                    txtvArctangente.setText(getString(R.string.rArcTan) + " " + df.format(Math.toDegrees(narctangente)) + " " + getString(R.string.rgraus));
                    Double narccossececante = Math.asin(1 / ndigitado);
                    Double narcsecante = Math.acos(1 / ndigitado);
                    Double narccotangente = Math.atan(1 / ndigitado);
                    txtvArccossec.setText(getString(R.string.rArcCsc) + " " + df.format(Math.toDegrees(narccossececante)) + " " + getString(R.string.rgraus));
                    txtvArcsec.setText(getString(R.string.rArcSec) + " " + df.format(Math.toDegrees(narcsecante)) + " " + getString(R.string.rgraus));
                    txtvArccotan.setText(getString(R.string.rArcCtg) + " " + df.format(Math.toDegrees(narccotangente)) + " " + getString(R.string.rgraus));

                    // After the inverse results are written, the typed value is reinterpreted as
                    // degrees and turned into radians for the direct functions: 90 becomes PI/2.
                    ndigitado = Math.toRadians(Double.parseDouble(edtDigiteaqui.getText().toString()));
                } else {
                    // Gradians: radians * (200 / PI)
                    ndigitado = Double.parseDouble(edtDigiteaqui.getText().toString());
                    Double narcseno = Math.asin(ndigitado);
                    Double narccosseno = Math.acos(ndigitado);
                    Double narctangente = Math.atan(ndigitado);
                    // Ratio 1 gives asin = PI/2, and PI/2 * 200/PI = 100 gradians.
                    txtvArcseno.setText(getString(R.string.rArcSen) + " " + df.format(narcseno * (200.0 / Math.PI)) + " " + getString(R.string.rgrados));
                    txtvArccosseno.setText(getString(R.string.rArcCos) + " " + df.format(narccosseno * (200.0 / Math.PI)) + " " + getString(R.string.rgrados));
                    txtvArctangente.setText(getString(R.string.rArcTan) + " " + df.format(narctangente * (200.0 / Math.PI)) + " " + getString(R.string.rgrados));
                    Double narccossececante = Math.asin(1 / ndigitado);
                    Double narcsecante = Math.acos(1 / ndigitado);
                    Double narccotangente = Math.atan(1 / ndigitado);
                    txtvArccossec.setText(getString(R.string.rArcCsc) + " " + df.format(narccossececante * (200.0 / Math.PI)) + " " + getString(R.string.rgrados));
                    txtvArcsec.setText(getString(R.string.rArcSec) + " " + df.format(narcsecante * (200.0 / Math.PI)) + " " + getString(R.string.rgrados));
                    txtvArccotan.setText(getString(R.string.rArcCtg) + " " + df.format(narccotangente * (200.0 / Math.PI)) + " " + getString(R.string.rgrados));
                    // The typed value as gradians, turned into radians: 100 * PI/200 = PI/2.
                    ndigitado = Double.parseDouble(edtDigiteaqui.getText().toString()) * (Math.PI / 200.0);
                }
            }
            // ndigitado is in radians on every path by now, so one value feeds all three readouts.
            // Typed 180 degrees shows 180, about 3.14159265359 and 200.
            txtvGraus.setText(df.format((Math.toDegrees(ndigitado))) + " " + getString(R.string.rgraus));
            txtvRadianos.setText(df.format(ndigitado) + " " + getString(R.string.rradianos));
            txtvGrados.setText(df.format(ndigitado * (200.0 / Math.PI)) + " " + getString(R.string.rgrados));
            // The direct functions take the radian angle, whatever the selected unit.
            Double nseno = Math.sin(ndigitado);
            Double ncosseno = Math.cos(ndigitado);
            // Math.tan(PI/2) returns about 1.633e16, not Infinity, because PI/2 is not exact in
            // double.
            Double ntangente = Math.tan(ndigitado);
            txtvSeno.setText(getString(R.string.rSen) + " " + df.format(nseno));
            txtvCosseno.setText(getString(R.string.rCos) + " " + df.format(ncosseno));
            // Floating-point results near the poles are huge rather than infinite, so show them as infinity
            if (ntangente > Math.pow(10, 15)) {
                // Only values strictly beyond ±10^15 get the text. Exactly 10^15 still goes to the
                // formatter.
                txtvTangente.setText(getString(R.string.rTan) + " " + "Infinity" + " ");
            } else if (ntangente < (-Math.pow(10, 15))) {
                txtvTangente.setText(getString(R.string.rTan) + " " + "-Infinity" + " ");
            } else {
                txtvTangente.setText(getString(R.string.rTan) + " " + df.format(ntangente));
            }
            // At 0 radians sin is 0.0 and 1/0.0 is Infinity, which passes the > 10^15 test. At PI,
            // sin is about 1.22e-16, so the cosecant is about 8.17e15 and also shows as Infinity.
            Double ncossececante = 1 / nseno;
            Double nsecante = 1 / ncosseno;
            // At PI/2 the cotangent is about 6.1e-17 and formats as 0. A NaN result fails both
            // comparisons and goes to the formatter.
            Double ncotangente = 1 / ntangente;
            if (ncossececante > Math.pow(10, 15)) {
                txtvCossec.setText(getString(R.string.rCsc) + " " + "Infinity" + " ");
            } else if (ncossececante < (-Math.pow(10, 15))) {
                txtvCossec.setText(getString(R.string.rCsc) + " " + "-Infinity" + " ");
            } else {
                txtvCossec.setText(getString(R.string.rCsc) + " " + df.format(ncossececante));
            }
            // At 90 degrees cos is about 6.12e-17, so the secant is about 1.63e16 and shows as
            // Infinity.
            if (nsecante > Math.pow(10, 15)) {
                txtvSec.setText(getString(R.string.rSec) + " " + "Infinity" + " ");
            } else if (nsecante < (-Math.pow(10, 15))) {
                txtvSec.setText(getString(R.string.rSec) + " " + "-Infinity" + " ");
            } else {
                txtvSec.setText(getString(R.string.rSec) + " " + df.format(nsecante));
            }
            if (ncotangente > Math.pow(10, 15)) {
                txtvCotan.setText(getString(R.string.rCtg) + " " + "Infinity" + " ");
            } else if (ncotangente < (-Math.pow(10, 15))) {
                txtvCotan.setText(getString(R.string.rCtg) + " " + "-Infinity" + " ");
            } else {
                txtvCotan.setText(getString(R.string.rCtg) + " " + df.format(ncotangente));
            }
            // For x = 1: sinh ≈ 1.175201193644, cosh ≈ 1.543080634815, tanh ≈ 0.761594155956. No
            // ±10^15 cut-off is applied to these, so x = 0 makes coth and csch 1/0.0 = Infinity,
            // which goes straight to df.
            Double  senh = Math.sinh(nverdadeiro);
            Double  cosh = Math.cosh(nverdadeiro);
            Double tanh = Math.tanh(nverdadeiro);
            Double  coth = 1/tanh;
            Double  sech = 1/cosh;
            Double  csch = 1/senh;

            txtvSenoHip.setText(getString(R.string.rSenH) + " " + df.format(senh));
            txtvCossenoHip.setText(getString(R.string.rCosH) + " " + df.format(cosh));
            txtvTangenteHip.setText(getString(R.string.rTanH) + " " + df.format(tanh));
            txtvCotanHip.setText(getString(R.string.rCtgH) + " " + df.format(coth));
            txtvSecHip.setText(getString(R.string.rSecH) + " " + df.format(sech));
            txtvCossecHip.setText(getString(R.string.rCscH) + " " + df.format(csch));

            // arsinh as ln(x + sqrt(x² + 1)): for x = 1 this is ln(1 + √2) ≈ 0.881373587020.
            // arcosh has the same shape with x² - 1, so any |x| < 1 takes sqrt of a negative
            // number and yields NaN, and x = 1 gives ln(1) = 0.
            Double argsenh =  Math.log(Math.abs(nverdadeiro+Math.sqrt(nverdadeiro*nverdadeiro+1)));
            Double argcosh =  Math.log(Math.abs(nverdadeiro+Math.sqrt(nverdadeiro*nverdadeiro - 1)));
            // artanh as ln of sqrt((1+x)/(1-x)), that is half the log of the ratio: x = 0.5 gives
            // ln(√3) ≈ 0.549306144334. Outside (-1, 1) the ratio is negative and the result is
            // NaN. x = 1 divides by zero, giving ln(Infinity).
            Double argtanh =  Math.log(Math.sqrt((1+nverdadeiro)/(1-nverdadeiro)));
            // arcoth uses the reciprocal domain |x| > 1: x = 2 gives ln(√3), the same
            // 0.549306144334 as artanh(0.5).
            Double argcoth =  Math.log(Math.sqrt((1+nverdadeiro)/(nverdadeiro-1)));
            // arsech needs |x| ≤ 1 for the square root: x = 1 gives ln(1) = 0, and x = 0 divides
            // by zero, so the log of Infinity follows.
            Double argsech =  Math.log(Math.abs((1+Math.sqrt(1-nverdadeiro*nverdadeiro))/nverdadeiro));
            // The abs inside the log loses the sign, and signum restores it: x = -1 gives -ln(1 +
            // √2). At x = 0, signum is 0 and the log is Infinity, and 0 * Infinity is NaN.
            Double argcsch =  Math.signum(nverdadeiro)*Math.log(Math.abs((1+ Math.sqrt(1+nverdadeiro*nverdadeiro))/nverdadeiro));

            // The inverse hyperbolic results are written through df just like the rest, so NaN and
            // infinite values are shown as the formatter renders them.
            txtvArgsenoHip.setText(getString(R.string.rArgSenH) + " " + df.format(argsenh));
            txtvArgcossenoHip.setText(getString(R.string.rArgCosH) + " " + df.format(argcosh));
            txtvArgtangenteHip.setText(getString(R.string.rArgTanH) + " " + df.format(argtanh));
            txtvArgcotanHip.setText(getString(R.string.rArgCtgH) + " " + df.format(argcoth));
            txtvArgsecHip.setText(getString(R.string.rArgSecH) + " " + df.format(argsech));
            txtvArgcossecHip.setText(getString(R.string.rArgCscH) + " " + df.format(argcsch));

        }
    }
}
