package com.example.appshell.entity

/** The backend's answer: {"entity": {"message": {"messageCode", "messageText"}, "data": T}}. */
class CommonResponse<T>(val entity: Entity<T>?) {
    class Entity<T>(val message: Message?, val data: T?)
    class Message(val messageCode: String?, val messageText: String?)
}

fun <T> entityData(response: CommonResponse<T>): T? = response.entity?.data

@JvmName("entityDataOf")
fun <T> CommonResponse<T>.entityData(): T? = entity?.data
