package com.example.appshell.topics.event

/** RxBus: a scanned bar code, for the order field of the write-off screens. */
class CreditPointsEvent(val code: String?)

/** RxBus: a write-off screen closed; the scanner scans again. */
class VerificationEvent
