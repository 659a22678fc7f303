/*
 * Substituto (stand-in) da biblioteca nativa 5DTGlove da luva de dados 5DT, para maquinas sem a
 * luva. Implementa so os metodos nativos de FenvoTia.NativeGlove que o projeto chama: openGlove,
 * getRawSensorData e closeGlove.
 *
 * Entrada: a variavel de ambiente LUVA_5DT tem as leituras brutas dos sensores (numeros separados
 * por espacos) ou o caminho de um arquivo que as tem. O arquivo e lido a cada chamada, de modo que
 * um programa em execucao acompanha a mudanca. Sem leituras, os sensores dao as leituras de
 * repouso, as que a classe Glove traduz em rotacao zero.
 */
#include <jni.h>
#include "entrada.h"

#define SENSORES 14

/* repouso: Glove le os sensores 0, 3, 6, 10 e 12 */
static const short repouso[SENSORES] =
    { 2047, 2047, 2047, 2847, 2047, 2047, 2347, 2047, 2047, 2047, 2447, 2047, 2447, 2047 };

JNIEXPORT jint JNICALL Java_FenvoTia_NativeGlove_openGlove(JNIEnv *env, jobject obj)
{
    return 1;
}

JNIEXPORT void JNICALL Java_FenvoTia_NativeGlove_closeGlove(JNIEnv *env, jobject obj)
{
}

JNIEXPORT jshortArray JNICALL Java_FenvoTia_NativeGlove_getRawSensorData(JNIEnv *env, jobject obj)
{
    jshort leituras[SENSORES];
    char texto[512];
    char *p = texto, *fim;
    int i;

    leEntrada("LUVA_5DT", texto, sizeof texto);
    for (i = 0; i < SENSORES; i++) {
        long valor = strtol(p, &fim, 10);
        leituras[i] = (fim == p) ? repouso[i] : (jshort) valor;
        p = fim;
    }
    jshortArray resultado = (*env)->NewShortArray(env, SENSORES);
    (*env)->SetShortArrayRegion(env, resultado, 0, SENSORES, leituras);
    return resultado;
}
