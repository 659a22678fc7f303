/*
 * Substituto (stand-in) da biblioteca nativa Haptic do dispositivo haptico, para maquinas sem o
 * dispositivo. Implementa so os metodos nativos de FenvoTia.NativeHaptic que o projeto chama:
 * initializeDevice, verifyCallback, sendData, receiveData, receiveTranslation e finishDevice.
 *
 * Entrada: a variavel de ambiente HAPTICO tem a translacao da caneta (x y z) ou o caminho de um
 * arquivo que a tem, lido a cada chamada. Sem entrada, a caneta fica na origem. A rotacao e sempre
 * a identidade e a callback esta sempre em execucao. Cada forca recebida por sendData e impressa
 * quando muda.
 */
#include <jni.h>
#include "entrada.h"
#include <string.h>

static double ultimaForca[3];
static int forcaEnviada = 0;

JNIEXPORT jint JNICALL Java_FenvoTia_NativeHaptic_initializeDevice(JNIEnv *env, jobject obj)
{
    return 1;
}

JNIEXPORT jint JNICALL Java_FenvoTia_NativeHaptic_verifyCallback(JNIEnv *env, jobject obj)
{
    return 0;
}

JNIEXPORT void JNICALL Java_FenvoTia_NativeHaptic_finishDevice(JNIEnv *env, jobject obj)
{
}

JNIEXPORT void JNICALL Java_FenvoTia_NativeHaptic_sendData(JNIEnv *env, jobject obj, jdoubleArray forca)
{
    double f[3];
    (*env)->GetDoubleArrayRegion(env, forca, 0, 3, f);
    if (!forcaEnviada || memcmp(f, ultimaForca, sizeof f) != 0) {
        printf("Haptico: forca (%g, %g, %g)\n", f[0], f[1], f[2]);
        fflush(stdout);
        memcpy(ultimaForca, f, sizeof f);
        forcaEnviada = 1;
    }
}

/* matriz de rotacao: identidade, 16 valores por colunas */
JNIEXPORT jdoubleArray JNICALL Java_FenvoTia_NativeHaptic_receiveData(JNIEnv *env, jobject obj)
{
    jdouble m[16] = { 1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1 };
    jdoubleArray resultado = (*env)->NewDoubleArray(env, 16);
    (*env)->SetDoubleArrayRegion(env, resultado, 0, 16, m);
    return resultado;
}

JNIEXPORT jdoubleArray JNICALL Java_FenvoTia_NativeHaptic_receiveTranslation(JNIEnv *env, jobject obj)
{
    jdouble t[3] = { 0, 0, 0 };
    char texto[256];
    char *p = texto, *fim;
    int i;

    leEntrada("HAPTICO", texto, sizeof texto);
    for (i = 0; i < 3; i++) {
        double valor = strtod(p, &fim);
        if (fim == p)
            break;
        t[i] = valor;
        p = fim;
    }
    jdoubleArray resultado = (*env)->NewDoubleArray(env, 3);
    (*env)->SetDoubleArrayRegion(env, resultado, 0, 3, t);
    return resultado;
}
