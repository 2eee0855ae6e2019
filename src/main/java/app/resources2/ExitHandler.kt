package app.resources2

/** What a UI client does when the conversation screen is left (the global state's exitHandler). */
interface ExitHandler
