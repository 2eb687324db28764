package com.example.appshell.eventbusentity

/** RxBus event: [active] 111 = a store was chosen, [extra] its code, [extraName] its name. */
class StoreActivityEB(val active: Int, val extra: String?, val extraName: String?)
