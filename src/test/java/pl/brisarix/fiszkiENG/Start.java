/*
 * Runs a single JUnit method that prints the started activity's class name, then a newline, then
 * the text Ekran.tekst returns for it.
 */
package pl.brisarix.fiszkiENG;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app under Robolectric, the host here (README: mvn -q test -Dtest=Start): launches the
 * manifest's launcher activity and prints what its screen shows. Not part of the test suite.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void start() {
		Activity a = Ekran.start();
		System.out.println(a.getClass().getName() + "\n" + Ekran.tekst(a));
	}
}
