package stubs.rjpin;

/**
 * Stands in for the rjpin server's rewards and the wallet (issue 15 adds its natives here, one
 * public method per native, named as the native and taking one RjpinServer.Call; see
 * RjpinServer).
 */
public class RewardDesk {
}
