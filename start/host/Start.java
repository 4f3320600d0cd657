// The start command's host: runs the app from its launcher under Robolectric (the Application and the
// manifest's launcher activity) against the stand-in backend, prints each screen, and reads typed
// commands from standard input. Run by `mvn -q test-compile exec:exec@start` (see README).
package host;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Start {

    private static final String HELP = "commands: screen | tap <id or text> | type <id or text> <text> | enter <id or text> | back"
            + " | wait <seconds> | shot <file.png> | server <GET|POST> <path> [json] | otp <country code> <phone> | quit";

    /** Before the Application is created, so the app's servers point at the stand-in backend. */
    @BeforeClass
    public static void startServer() throws Exception {
        System.out.println("stand-in backend at " + Device.startServer());
    }

    @Test
    public void run() throws Exception {
        Device device = new Device();
        device.echo = true;
        device.launch();
        System.out.println(HELP);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        String line;
        while ((line = in.readLine()) != null) {
            String[] w = line.trim().split("\\s+", 3);
            int shown = device.screensShown;
            if (w[0].isEmpty()) continue;
            try {
                switch (w[0]) {
                    case "quit":
                        return;
                    case "screen":
                        device.settle();
                        break;
                    case "tap":
                        if (!device.tap(line.trim().substring(4).trim())) System.out.println("(not on screen)");
                        break;
                    case "type":
                        if (w.length < 3 || !device.type(w[1], w[2])) System.out.println("(no such text field)");
                        break;
                    case "enter":
                        if (w.length < 2 || !device.enter(w[1])) System.out.println("(no such text field)");
                        break;
                    case "back":
                        device.back();
                        break;
                    case "wait":
                        device.pass((long) (Double.parseDouble(w[1]) * 1000));
                        break;
                    case "shot":
                        device.shot(w[1]);
                        System.out.println("(saved " + w[1] + ")");
                        continue;
                    case "server":
                        System.out.println(Device.call(w[1], w[2].split(" ", 2)[0],
                                w[2].contains(" ") ? w[2].split(" ", 2)[1] : null));
                        device.settle();
                        break;
                    case "otp":
                        System.out.println(Device.call("GET", "/control/otp?country_code=" + w[1] + "&phone_no=" + w[2], null));
                        continue;
                    default:
                        System.out.println(HELP);
                        continue;
                }
            } catch (RuntimeException e) {
                System.out.println("(" + e + ")");
            }
            if (device.screensShown == shown) System.out.print(device.screen());
        }
    }
}
