/*
 * Exercises the Trigonometria screen under Robolectric. Each test picks a unit radio button, types
 * a value, clicks the calculate button and reads the result TextViews. calcular reuses one
 * activity held in tela for the whole test, so later calls run over the output of earlier ones,
 * while abrir always builds a fresh activity. The expected strings pin the formatting: up to
 * twelve decimals, grouping commas for large values, Infinity at poles and NaN outside a domain.
 */
package bellevia.app.yellowcalculator;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Drives the Trigonometria screen as the launcher starts it and its button calls it. */
@RunWith(RobolectricTestRunner.class)
public class TrigonometriaTest {
    /**
     * JUnit makes a new instance per test, so this starts null and the first calcular opens the
     * screen; texto reads from the same activity.
     */
    private Trigonometria tela;

    private Trigonometria abrir() {
        // setup() runs create, start and resume, so the layout and click listeners exist before
        // any findViewById.
        return Robolectric.buildActivity(Trigonometria.class).setup().get();
    }

    /**
     * unidade is a radio button id; it is checked before the text is set and the click fires, so
     * the click reads the chosen unit.
     */
    private void calcular(String digitado, int unidade) {
        if (tela == null) {
            tela = abrir();
        }
        ((RadioButton) tela.findViewById(unidade)).setChecked(true);
        ((EditText) tela.findViewById(R.id.edtDigiteaqui)).setText(digitado);
        tela.findViewById(R.id.btnCalcular).performClick();
    }

    private String texto(int id) {
        return ((TextView) tela.findViewById(id)).getText().toString();
    }

    @Test
    public void bannerShowsOnlyWithANetwork() {
        // Robolectric's default connectivity reports an active network, so the banner is expected
        // visible.
        assertEquals(View.VISIBLE, abrir().findViewById(R.id.adViewLC).getVisibility());

        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        // A new activity built after the active network is cleared expects the banner GONE.
        assertEquals(View.GONE, abrir().findViewById(R.id.adViewLC).getVisibility());
    }

    @Test
    public void calculatesInDegrees() {
        calcular("30", R.id.rbtnGraus);
        assertEquals("sen = 0.5", texto(R.id.txtvSeno));
        assertEquals("30 graus", texto(R.id.txtvGraus));
        assertEquals("0.523598775598 radianos", texto(R.id.txtvRadianos));
        // 30 degrees times 400/360 gives 33.333…, cut to twelve decimals.
        assertEquals("33.333333333333 grados", texto(R.id.txtvGrados));
    }

    @Test
    public void calculatesInRadians() {
        calcular("1", R.id.rbtnRadianos);
        assertEquals("1 radianos", texto(R.id.txtvRadianos));
        assertEquals("sen = 0.841470984808", texto(R.id.txtvSeno));
        assertEquals("arcsen = 1.570796326795 radianos", texto(R.id.txtvArcseno));
    }

    @Test
    public void calculatesInGrads() {
        calcular("100", R.id.rbtnGrados);
        assertEquals("90 graus", texto(R.id.txtvGraus));
        assertEquals("sen = 1", texto(R.id.txtvSeno));
    }

    @Test
    public void blankFieldOnlyShowsToast() {
        calcular("30", R.id.rbtnGraus);
        // Blank text and a lone minus both count as empty: a toast appears and the results from
        // the 30-degree run stay.
        calcular("  ", R.id.rbtnRadianos);
        assertEquals(tela.getString(R.string.campo_vazio), ShadowToast.getTextOfLatestToast());
        assertEquals("sen = 0.5", texto(R.id.txtvSeno));
        // Cleared so the next toast check cannot pass on the earlier toast.
        ShadowToast.reset();
        calcular("-", R.id.rbtnRadianos);
        assertEquals(tela.getString(R.string.campo_vazio), ShadowToast.getTextOfLatestToast());
        assertEquals("sen = 0.5", texto(R.id.txtvSeno));
        assertEquals("30 graus", texto(R.id.txtvGraus));
    }

    @Test
    public void inverseFunctionsReadTheRatioBeforeTheAngle() {
        calcular("0.5", R.id.rbtnGraus);
        // The typed value is read as a ratio for the inverse lines: arcsin(0.5) is 30, shown in
        // the chosen unit.
        assertEquals("arcsen = 30 graus", texto(R.id.txtvArcseno));
        assertEquals("0.5 graus", texto(R.id.txtvGraus));
        calcular("2", R.id.rbtnGraus);
        assertEquals("arcsen = NaN graus", texto(R.id.txtvArcseno));
        // arccossec(2) is arcsin(1/2), so 30 degrees, while arcsin(2) is NaN.
        assertEquals("arccossec = 30 graus", texto(R.id.txtvArccossec));
    }

    @Test
    public void polesShowAsInfinity() {
        calcular("90", R.id.rbtnGraus);
        // The pole lines keep a trailing space after Infinity.
        assertEquals("tg = Infinity ", texto(R.id.txtvTangente));
        assertEquals("sec = Infinity ", texto(R.id.txtvSec));
        calcular("-90", R.id.rbtnGraus);
        assertEquals("tg = -Infinity ", texto(R.id.txtvTangente));
        calcular("0", R.id.rbtnRadianos);
        assertEquals("cossec = Infinity ", texto(R.id.txtvCossec));
        assertEquals("cotg = Infinity ", texto(R.id.txtvCotan));
        calcular("-0.0000000000001", R.id.rbtnRadianos);
        // 1 / -1e-13 is -1e13, shown with grouping commas.
        assertEquals("cossec = -10,000,000,000,000", texto(R.id.txtvCossec));
    }

    @Test
    public void hyperbolicLinesUseTheTypedNumberInAnyUnit() {
        calcular("1", R.id.rbtnGraus);
        assertEquals("senh = 1.175201193644", texto(R.id.txtvSenoHip));
        assertEquals("argsenh = 0.88137358702", texto(R.id.txtvArgsenoHip));
        // artanh(1) is infinite and shows the ∞ sign, unlike the circular lines' "Infinity".
        assertEquals("argtgh = \u221E", texto(R.id.txtvArgtangenteHip));
        calcular("0.5", R.id.rbtnGrados);
        assertEquals("argcosh = NaN", texto(R.id.txtvArgcossenoHip));
        // arsech(0.5) = ln((1 + √0.75) / 0.5) ≈ 1.317; the grads unit is not applied.
        assertEquals("argsech = 1.316957896925", texto(R.id.txtvArgsecHip));
        assertEquals("argcossech = 1.443635475179", texto(R.id.txtvArgcossecHip));
        calcular("-0.5", R.id.rbtnGrados);
        assertEquals("argcossech = -1.443635475179", texto(R.id.txtvArgcossecHip));
    }
}
