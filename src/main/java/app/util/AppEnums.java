package app.util;

/**
 * The app's own enums as R8 left them: each constant is passed around as its ordinal + 1 (0 would
 * be null), and their properties are read through these static methods.
 * <ul>
 * <li>Device type / signal order (1 or 2): the sensor's address, its settings, notify and data
 * characteristics, the samples in one notify packet, the channel count and the sample rate.</li>
 * <li>Filter type (1 to 9): the filter kind (0 low pass, 1 band pass, 2 high pass, 3 band stop, 4
 * FIR) and the label of its check box.</li>
 * </ul>
 */
public final class AppEnums {

    /** Per device type; index 0 is unused. */
    public static final String[] ADDRESSES = {null, "C0:FF:EE:00:00:01", "C0:FF:EE:00:00:02"};
    public static final String[] SETTINGS_UUIDS = {null,
            "0000ff03-0000-1000-8000-00805f9b34fb", "0000ff13-0000-1000-8000-00805f9b34fb"};
    public static final String[] NOTIFY_UUIDS = {null,
            "0000ff04-0000-1000-8000-00805f9b34fb", "0000ff14-0000-1000-8000-00805f9b34fb"};
    public static final String[] DATA_UUIDS = {null,
            "0000ff05-0000-1000-8000-00805f9b34fb", "0000ff15-0000-1000-8000-00805f9b34fb"};
    public static final int[] SAMPLES_PER_PACKET = {0, 10, 10};
    /** Both sensors have three leads; signal order 1 streams only the first one. */
    public static final int[] CHANNELS = {0, 3, 3};
    public static final int[] SAMPLE_RATES = {0, 250, 500};

    /** Per filter type; index 0 is unused. */
    public static final int[] FILTER_KINDS = {-1, 0, 1, 2, 3, 4, 4, 4, 4, 4};
    public static final String[] FILTER_LABELS = {"", "Low pass", "Band pass", "High pass",
            "Band stop", "Wavelet smoothing", "FIR", "Wavelet detail", "Derivative", "QRS template"};

    private AppEnums() {
    }

    /** Equality of two constants of the same enum. */
    public static boolean same(int first, int second) {
        return first == second;
    }

    public static int filterKind(int filterType) {
        return FILTER_KINDS[filterType];
    }

    public static String filterLabel(int filterType) {
        return FILTER_LABELS[filterType];
    }

    public static String address(int deviceType) {
        return ADDRESSES[deviceType];
    }

    public static String notifyUuid(int deviceType) {
        return NOTIFY_UUIDS[deviceType];
    }

    public static String settingsUuid(int deviceType) {
        return SETTINGS_UUIDS[deviceType];
    }

    public static String dataUuid(int deviceType) {
        return DATA_UUIDS[deviceType];
    }

    public static int samplesPerPacket(int signalOrder) {
        return SAMPLES_PER_PACKET[signalOrder];
    }

    public static int channelCount(int signalOrder) {
        return CHANNELS[signalOrder];
    }

    public static int sampleRate(int signalOrder) {
        return SAMPLE_RATES[signalOrder];
    }
}
