package stubs.rjpin;

/**
 * Stands in for the rjpin server's jobs, searches and applications (issue 11 adds its natives
 * here, one public method per native, named as the native and taking one RjpinServer.Call; see
 * RjpinServer).
 */
public class JobDesk {
}
