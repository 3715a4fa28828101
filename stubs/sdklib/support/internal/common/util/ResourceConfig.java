package sdklib.support.internal.common.util;

/**
 * Stand-in for the outside SDK library sdklib.support.internal.common, which cannot be had here:
 * where the SDK's images lie on the class path (basePath + "/res/NAME.png").
 */
public class ResourceConfig {
    public static String basePath = "/com/fenbetor/ylzpayment/sdk";
}
