package stubs.rjpin;

/**
 * Stands in for the rjpin server's companies, follows, comments and shields (issue 12 adds its
 * natives here, one public method per native, named as the native and taking one
 * RjpinServer.Call; see RjpinServer).
 */
public class CompanyDesk {
}
