/*
 * Empty type with no fields; only its type carries meaning.
 */
package com.example.appshell.eventbusentity;

public class OpenServiceEvent {
}
