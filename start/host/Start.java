// The start command's host: runs the app from its launcher under Robolectric (the Application and the
// manifest's launcher activity) against the stand-in backend, prints each screen, and reads typed
// commands from standard input. Run by `mvn -q test-compile exec:exec@start` (see README).
package host;

import com.smartdevicelink.managers.HeadUnit;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Runs as a JUnit test under Robolectric with native graphics, but the one test method asserts
 * nothing: it hosts an interactive session until "quit" or the end of input.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    /**
     * Printed once after launch and again for any unrecognised first word; the commands listed
     * match the cases the switch in run dispatches.
     */
    private static final String HELP = "commands: screen | tap <id or text> | type <id or text> [text] | enter <id or text> | back"
            + " | scroll <id or text> [down|up] | swipe <id> <up|down> | rate <id> <stars> | wait <seconds> | shot <file.png>"
            + " | allow | deny | location <lat> <lng> [address] | push key=value;key=value | notification | network <on|off>"
            + " | restart | web <confirm|decline> | car [connect|menu|choose|press|say|fuel|disconnect] [...]"
            + " | server <GET|POST> <path> [json] | otp <country code> <phone> | quit";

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
        // Typed lines are read aside: while none waits, the device lives on, its clock following real time.
        BlockingQueue<String> typed = new LinkedBlockingQueue<>();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        // The reader blocks on readLine and queues each line; when input ends (null) or reading
        // fails, it queues "quit" so the loop below returns instead of idling for ever.
        Thread reader = new Thread(() -> {
            try {
                for (String read = in.readLine(); read != null; read = in.readLine()) typed.put(read);
            } catch (IOException | InterruptedException e) {
                // the input ends
            }
            typed.add("quit");
        });
        // A daemon thread, so a reader still blocked on standard input cannot keep the JVM alive
        // after run returns.
        reader.setDaemon(true);
        reader.start();
        while (true) {
            // poll returns at once; with nothing typed the device is advanced by live(200), and a
            // failure there is printed without ending the loop.
            String line = typed.poll();
            if (line == null) {
                try {
                    device.live(200);
                } catch (RuntimeException e) {
                    System.out.println("(" + e + ")");
                }
                continue;
            }
            // At most three parts, so the third keeps the rest of the line, spaces included: "type
            // name John Smith" gives "type", "name", "John Smith".
            String[] w = line.trim().split("\\s+", 3);
            // Taken before the command so that the check after the switch can tell whether the
            // command already printed a screen.
            int shown = device.screensShown;
            // A blank line trims to "" and splits into one empty word, so it is skipped with no
            // output.
            if (w[0].isEmpty()) continue;
            try {
                switch (w[0]) {
                    case "quit":
                        return;
                    case "screen":
                        device.settle();
                        break;
                    case "tap":
                        // Takes all text after "tap" rather than w[1], so targets with spaces
                        // work: "tap Sign in" looks for "Sign in".
                        if (!device.tap(line.trim().substring(4).trim())) System.out.println("(not on screen)");
                        break;
                    case "type":
                        if (w.length < 2 || !device.type(w[1], w.length < 3 ? "" : w[2])) System.out.println("(no such text field)");
                        break;
                    case "enter":
                        if (w.length < 2 || !device.enter(w[1])) System.out.println("(no such text field)");
                        break;
                    case "back":
                        device.back();
                        break;
                    case "scroll":
                        // Down is the default; only an explicit "up" scrolls up.
                        if (w.length < 2 || !device.scroll(w[1], w.length < 3 || !w[2].equals("up"))) System.out.println("(nothing to scroll)");
                        break;
                    case "swipe":
                        if (w.length < 3 || !device.swipe(w[1], w[2].equals("up"))) System.out.println("(not on screen)");
                        break;
                    case "rate":
                        if (w.length < 3 || !device.rate(w[1], Float.parseFloat(w[2]))) System.out.println("(no such rating bar)");
                        break;
                    case "wait":
                        // Seconds become milliseconds, truncated: "wait 1.5" passes 1500.
                        device.pass((long) (Double.parseDouble(w[1]) * 1000));
                        break;
                    case "shot":
                        device.shot(w[1]);
                        System.out.println("(saved " + w[1] + ")");
                        // continue skips the screen and permission printout after the switch, as
                        // otp and the help default also do.
                        continue;
                    case "allow":
                    case "deny":
                        if (!device.answerPermissions(w[0].equals("allow"))) System.out.println("(no permission request on screen)");
                        break;
                    case "location":
                        // w[2] holds the longitude and an optional address: "location 52.5 13.4
                        // Main St" gives 13.4 and "Main St"; with no space the address is null.
                        // Missing words throw, and the catch prints the exception.
                        device.location(Double.parseDouble(w[1]), Double.parseDouble(w[2].split(" ", 2)[0]),
                                w[2].contains(" ") ? w[2].split(" ", 2)[1] : null);
                        break;
                    case "push":
                        Map<String, String> data = new LinkedHashMap<>();
                        // Each pair splits on its first '=' only, so values may contain '='; keys
                        // are trimmed, values are not, a repeated key keeps its last value, and a
                        // pair with no '=' throws into the catch.
                        for (String pair : line.trim().substring(4).trim().split(";")) data.put(pair.split("=", 2)[0].trim(), pair.split("=", 2)[1]);
                        device.push(data);
                        break;
                    case "notification":
                        if (!device.tapNotification()) System.out.println("(no notification)");
                        break;
                    case "network":
                        device.network(w[1].equals("on"));
                        break;
                    case "restart":
                        device.restart();
                        break;
                    case "web":
                        if (!device.answerSecurePage(w[1].equals("confirm"))) System.out.println("(no secure page on screen)");
                        break;
                    case "car":
                        // A bare "car" runs no action and only prints the head unit's state.
                        if (w.length > 1 && !car(device, w[1], w.length < 3 ? "" : w[2])) System.out.println("(the head unit shows no such thing)");
                        System.out.print(device.headUnit());
                        break;
                    case "server":
                        // Method, path and optional JSON body are taken from w[1] and w[2] as in
                        // location; settle then lets the app catch up with the server's change
                        // before the screen is printed.
                        System.out.println(Device.call(w[1], w[2].split(" ", 2)[0],
                                w[2].contains(" ") ? w[2].split(" ", 2)[1] : null));
                        device.settle();
                        break;
                    case "otp":
                        // Country code and phone go into the query as typed, with no URL encoding.
                        System.out.println(Device.call("GET", "/control/otp?country_code=" + w[1] + "&phone_no=" + w[2], null));
                        continue;
                    default:
                        System.out.println(HELP);
                        continue;
                }
            } catch (RuntimeException e) {
                // Parse errors and missing words (for example "wait" with no number) land here and
                // are printed, and the loop goes on.
                System.out.println("(" + e + ")");
            }
            // Prints the screen only when the command did not already show one, so it is not
            // printed twice.
            if (device.screensShown == shown) System.out.print(device.screen());
            if (device.permissionRequest() != null) System.out.println("(asks for " + String.join(", ", device.permissionRequest()) + ": allow or deny)");
        }
    }

    /** The driver's part on the SmartDeviceLink head unit. */
    private static boolean car(Device device, String command, String arg) {
        // done stays true for fuel and disconnect, which report no result; connect, choose and
        // unknown commands return before settle.
        boolean done = true;
        switch (command) {
            case "connect":
                device.carConnect();
                return true;
            case "menu":
                done = HeadUnit.selectMenu(arg);
                break;
            case "choose":
                return device.carChoose(arg);
            case "press":
                done = HeadUnit.pressSoftButton(arg);
                break;
            case "say":
                done = HeadUnit.say(arg);
                break;
            case "fuel":
                String[] v = arg.split("\\s+");
                // "fuel 40" sends only the first value; the other two are sent only when at least
                // three numbers are given, so "fuel 40 12" also sends null for both.
                HeadUnit.sendVehicleData(Double.valueOf(v[0]), v.length > 2 ? Double.valueOf(v[1]) : null, v.length > 2 ? Double.valueOf(v[2]) : null);
                break;
            case "disconnect":
                HeadUnit.disconnect();
                break;
            default:
                return false;
        }
        // Lets the app handle the head unit's event before the caller prints the head unit.
        device.settle();
        return done;
    }
}
