package stubs.rjpin;

/**
 * Stands in for the rjpin server's resume and profile parts (issue 14 adds its natives here,
 * one public method per native, named as the native and taking one RjpinServer.Call; see
 * RjpinServer).
 */
public class ResumeDesk {
}
