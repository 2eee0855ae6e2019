package app.navigator

/** The navigator a UI client gives the conversation screens (the global state's navigator). */
interface Navigator
