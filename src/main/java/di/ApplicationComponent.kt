package di

interface ApplicationComponent
