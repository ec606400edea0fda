package stubs.rjpin;

/**
 * Stands in for the rjpin server's messages, chats, dynamics and the info flow (issue 13 adds its
 * natives here, one public method per native, named as the native and taking one
 * RjpinServer.Call; see RjpinServer).
 */
public class MessageDesk {
}
