package com.valmerix.activity

// The "_Depricated" names some dispatchers use for two screens: the same screens.
typealias ContentPageActivity_Depricated = ContentPageActivity
// SubscriptionPaymentActivity_Depricated is a class (SubscriptionPaymentActivity_Depricated.java), since
// Kotlin reaches no nested class through a type alias.
