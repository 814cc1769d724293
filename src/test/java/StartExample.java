import android.app.Activity;
import android.content.Intent;

import com.quamevex.shop.AppTestBase;
import com.quamevex.shop.mao.activity.above.launch.LaunchActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;

/**
 * The start example (not a test): starts the stand-in server with its seed data, points the app at
 * it, starts the app at LaunchActivity under Robolectric and prints each screen it reaches with its
 * visible texts. Run: mvn -q test-compile exec:java -Dexec.classpathScope=test -Dexec.mainClass=StartExample
 */
public class StartExample {

    public static void main(String[] args) {
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        Result result = new JUnitCore().run(Run.class);
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    public static class Run extends AppTestBase {
        @Test
        public void start() {
            Activity screen = start(LaunchActivity.class, new Intent(app, LaunchActivity.class));
            advance(1000);
            while (screen != null) {
                System.out.println("Screen: " + screen.getClass().getSimpleName());
                System.out.println("Texts: " + texts(screen.getWindow().getDecorView()));
                screen = next(screen);
            }
        }
    }
}
