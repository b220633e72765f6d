package androidx.databinding

/**
 * The binding adapters' component, which the data-binding compiler writes into each app (the
 * runtime does not ship it). This app's layouts use no binding adapters, so it has no members.
 */
interface DataBindingComponent
